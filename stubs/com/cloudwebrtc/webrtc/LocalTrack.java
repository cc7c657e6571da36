// Stand-in for the flutter_webrtc plugin's local track type (audio or video).
package com.cloudwebrtc.webrtc;

public class LocalTrack {
}
