// Stand-in for RongCloud IMKit's RongContext: the kit's application context, set by RongIM.init.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static synchronized void init(Context context) {
        if (instance == null) {
            instance = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    /** Null until RongIM.init has run. */
    public static synchronized RongContext getInstance() {
        return instance;
    }
}
