// Stand-in for the flutter_webrtc plugin's local video track: the frame processors added to it,
// which the host runs on each captured frame, in order.
package com.cloudwebrtc.webrtc.video;

import com.cloudwebrtc.webrtc.LocalTrack;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.VideoFrame;

public class LocalVideoTrack extends LocalTrack {
    public interface ExternalVideoFrameProcessing {
        VideoFrame onFrame(VideoFrame frame);
    }

    public final List<ExternalVideoFrameProcessing> processors = new ArrayList<>();

    public void addProcessor(ExternalVideoFrameProcessing processor) {
        processors.add(processor);
    }
}
