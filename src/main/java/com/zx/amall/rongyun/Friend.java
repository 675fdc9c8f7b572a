package com.zx.amall.rongyun;

import android.net.Uri;

/**
 * A chat user as handed to RongIM's user-info provider: id, name and avatar address.
 */
public class Friend {
    private String userId;
    private String userName;
    private String logo;

    public Friend(String userId, String userName, String logo) {
        this.userId = userId;
        this.userName = userName;
        this.logo = logo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Uri getLogo() {
        return Uri.parse(logo == null ? "" : logo);
    }
}
