// Stand-in for DBFlow's FlowConfig: carries the application context to FlowManager.init.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Holds only the context, unlike the library's FlowConfig, which also takes database options.
 */
public final class FlowConfig {
    private final Context context;

    private FlowConfig(Builder builder) {
        this.context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
