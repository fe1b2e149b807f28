// Stand-in for Glide's RequestBuilder (Glide is not served here): fetches the URL off the main thread, decodes it and sets it on the view.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.WeakHashMap;

public class RequestBuilder extends BaseRequestOptions {
    /** The latest request per view (touched on the main thread only), so a reused view shows only its last load. */
    private static final WeakHashMap<ImageView, RequestBuilder> latest = new WeakHashMap<>();

    public final Glide glide;
    public final RequestManager requestManager;
    public final Class resourceClass;
    public final Context context;
    public String model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public RequestBuilder load(String url) {
        this.model = url;
        return this;
    }

    @Override
    public RequestBuilder skipMemoryCache(boolean skip) {
        super.skipMemoryCache(skip);
        return this;
    }

    /**
     * Unlike Glide, each call starts its own thread and uses no memory or disk cache. A failed or
     * undecodable load only logs a warning and leaves the view's current image in place, with no
     * error drawable.
     */
    public void into(final ImageView view) {
        latest.put(view, this);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(model).openConnection();
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                if (bitmap == null) {
                    Log.w("Glide", "Could not decode " + model);
                    return;
                }
                mainHandler.post(() -> {
                    if (latest.get(view) != this) {
                        return;
                    }
                    CenterCrop crop = transformation;
                    view.setImageBitmap(crop == null ? bitmap : crop.transform(bitmap, view.getWidth(), view.getHeight()));
                });
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + model, e);
            }
        }, "glide-load").start();
    }
}
