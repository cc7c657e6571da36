/*
 * Static lookup tables relating bit depths, encodings and per-MIME dynamic-range values, filled
 * once in the static initializer. isLevelSupported reads two of them: compatibleLevels, keyed by
 * the dynamic range's bitDepth, and supportedLevels, keyed by its encoding. Each holds the set of
 * video profile values allowed for that key.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class CodecProfileLevels {
    public static final HashMap compatibleLevels;
    public static final HashMap supportedLevels;
    public static final HashMap levelIdentity;
    public static final HashMap levelRemap;
    public static final HashMap mimeLevelMaps;

    static {
        compatibleLevels = new HashMap();
        supportedLevels = new HashMap();
        levelIdentity = new HashMap();
        levelRemap = new HashMap();
        mimeLevelMaps = new HashMap();

        compatibleLevels.put(8, new HashSet(Collections.singletonList(8)));
        compatibleLevels.put(10, new HashSet(Collections.singletonList(10)));
        // Key 0 accepts both 8 and 10, while 8 and 10 accept only themselves.
        compatibleLevels.put(0, new HashSet(Arrays.asList(8, 10)));

        supportedLevels.put(0, new HashSet(Arrays.asList(0, 1, 2, 3, 4)));
        // Keys 1 and 3 to 6 each allow one value; levelRemap below maps that value back to its
        // key, for example 2 to 4.
        supportedLevels.put(1, new HashSet(Collections.singletonList(0)));
        supportedLevels.put(2, new HashSet(Arrays.asList(1, 2, 3, 4)));
        supportedLevels.put(3, new HashSet(Collections.singletonList(1)));
        supportedLevels.put(4, new HashSet(Collections.singletonList(2)));
        supportedLevels.put(5, new HashSet(Collections.singletonList(3)));
        supportedLevels.put(6, new HashSet(Collections.singletonList(4)));

        levelIdentity.put(8, 8);
        levelIdentity.put(10, 10);

        levelRemap.put(0, 1);
        levelRemap.put(1, 3);
        levelRemap.put(2, 4);
        levelRemap.put(3, 5);
        levelRemap.put(4, 6);

        HashMap hevcLevels = new HashMap();
        hevcLevels.put(DynamicRange.SDR, 1);
        hevcLevels.put(DynamicRange.HLG_10_BIT, 2);
        hevcLevels.put(DynamicRange.HDR10_10_BIT, 4096);
        hevcLevels.put(DynamicRange.HDR10_PLUS_10_BIT, 8192);

        HashMap av01Levels = new HashMap();
        av01Levels.put(DynamicRange.SDR, 1);
        av01Levels.put(DynamicRange.HLG_10_BIT, 2);
        av01Levels.put(DynamicRange.HDR10_10_BIT, 4096);
        av01Levels.put(DynamicRange.HDR10_PLUS_10_BIT, 8192);

        HashMap defaultLevels = new HashMap();
        defaultLevels.put(DynamicRange.SDR, 1);
        defaultLevels.put(DynamicRange.HLG_10_BIT, 4);
        defaultLevels.put(DynamicRange.HDR10_10_BIT, 4096);
        defaultLevels.put(DynamicRange.HDR10_PLUS_10_BIT, 16384);

        HashMap dolbyVisionLevels = new HashMap();
        dolbyVisionLevels.put(DynamicRange.DOLBY_VISION_10_BIT, 256);
        dolbyVisionLevels.put(DynamicRange.DOLBY_VISION_8_BIT, 512);

        mimeLevelMaps.put("video/hevc", hevcLevels);
        mimeLevelMaps.put("video/av01", av01Levels);
        // The empty-string key holds the fallback table; it differs from the hevc and av01 tables
        // for HLG_10_BIT and HDR10_PLUS_10_BIT.
        mimeLevelMaps.put("", defaultLevels);
        mimeLevelMaps.put("video/dolby-vision", dolbyVisionLevels);
    }

    /**
     * Both lookups must find a set, and both sets must contain the profile's value; a missing key
     * gives false rather than an exception. Example: bitDepth 0 and encoding 2, with profile
     * bitDepth 10 and hdrFormat 3, pass, but hdrFormat 0 fails because set 2 holds only 1 to 4.
     */
    public static boolean isLevelSupported(VideoProfile videoProfile, DynamicRange dynamicRange) {
        Set compatible = (Set) compatibleLevels.get(dynamicRange.bitDepth);
        Set supported = (Set) supportedLevels.get(dynamicRange.encoding);
        return compatible != null && compatible.contains(videoProfile.bitDepth) && supported != null && supported.contains(videoProfile.hdrFormat);
    }
}
