// Stand-in for Glide's RequestManager (Glide is not served here): only what the app reads and calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder asDrawable() {
        return new RequestBuilder(glide, this, Drawable.class, context);
    }
}
