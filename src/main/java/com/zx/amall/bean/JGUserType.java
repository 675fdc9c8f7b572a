package com.zx.amall.bean;

/**
 * Push payload type taken by MyReceiver.sendNotification; it carries nothing.
 */
public class JGUserType {
}
