// Stand-in for ShareSDK's Platform: a share target and the parameters of one share (no sharing service here).
package cn.sharesdk.framework;

public abstract class Platform {

    public static class ShareParams {
    }
}
