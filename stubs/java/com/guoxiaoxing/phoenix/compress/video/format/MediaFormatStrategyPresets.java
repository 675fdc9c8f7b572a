// Stand-in for Phoenix's MediaFormatStrategyPresets: the preset output formats.
package com.guoxiaoxing.phoenix.compress.video.format;

public class MediaFormatStrategyPresets {

    /** 480p output; the stand-in compressor does not transcode, so it only names the aim. */
    public static MediaFormatStrategy createAndroid480pFormatStrategy() {
        return new MediaFormatStrategy() {
        };
    }
}
