package unnamed;

/** A query for the active network, answered through its result (SwitchRunnable case 15). */
public abstract class NetworkQuery {
    public ResultCallback result;
    public ServiceOwner owner;

    /** The object that holds the connectivity service. */
    public abstract static class ServiceOwner {
        /** The ConnectivityManager. */
        public Object service;
    }
}
