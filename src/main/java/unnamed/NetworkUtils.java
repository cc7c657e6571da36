package unnamed;

import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

public abstract class NetworkUtils {
    /** The transports of a network as names; "none" alone without a network. */
    public static List<String> describe(NetworkCapabilities capabilities) {
        List<String> names = new ArrayList<>();
        if (capabilities == null) {
            names.add("none");
            return names;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            names.add("wifi");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            names.add("cellular");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            names.add("ethernet");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            names.add("vpn");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            names.add("bluetooth");
        }
        return names;
    }
}
