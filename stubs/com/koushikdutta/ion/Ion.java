// Stands in for Koush Ion's Ion (not served): the named instances, the loaders and the client that sends.
package com.koushikdutta.ion;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

public class Ion {
    public static final HashMap<String, Ion> instances = new HashMap<>();
    public final ArrayList<Object> loaders = new ArrayList<>();
    public final Context context;
    public final OkHttpClient client = new OkHttpClient();

    public Ion(Context context) {
        this.context = context.getApplicationContext();
    }
}
