// Stand-in for Phoenix's MediaFormatStrategy: the output format a transcode aims at.
package com.guoxiaoxing.phoenix.compress.video.format;

public interface MediaFormatStrategy {
}
