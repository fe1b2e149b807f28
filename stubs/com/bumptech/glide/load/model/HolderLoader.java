// Stand-in for a Glide model loader (Glide is not served here): only the constructor the merged classes call.
package com.bumptech.glide.load.model;

import app.background.TaskHolder;

public class HolderLoader implements ModelLoader {
    public final int kind;
    public final TaskHolder holder;

    public HolderLoader(int kind, TaskHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
