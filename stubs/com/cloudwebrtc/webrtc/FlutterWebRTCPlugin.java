// Stand-in for the flutter_webrtc plugin's main class, which hosts BeautyFilter2 on a device. It
// holds only what this project calls: the shared instance and the local tracks the host has made.
package com.cloudwebrtc.webrtc;

import java.util.HashMap;
import java.util.Map;

public class FlutterWebRTCPlugin {
    /** Set by the host once the plugin is up; null before that. */
    public static FlutterWebRTCPlugin sharedSingleton;

    /** The host's local tracks by track id. */
    public final Map<String, LocalTrack> localTracks = new HashMap<>();

    public LocalTrack getLocalTrack(String trackId) {
        return localTracks.get(trackId);
    }
}
