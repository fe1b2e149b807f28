// Stand-in for Glide's entry point (Glide is not served here): Glide.with(context) gives a request manager.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static final Glide instance = new Glide();

    /**
     * Gives a new manager on every call; Glide reuses one per context.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(instance, context);
    }
}
