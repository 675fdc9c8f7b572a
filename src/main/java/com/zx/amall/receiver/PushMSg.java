package com.zx.amall.receiver;

/**
 * Extras of an opened push notification, parsed with fastjson; url names the page to open.
 */
public class PushMSg {
    public String url;
}
