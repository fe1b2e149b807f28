// Stand-in for Glide's DiskCacheWriteLocker.WriteLock (Glide is not served here): only the constructor the merged classes call.
package com.bumptech.glide.load.engine.cache;

import java.util.concurrent.locks.ReentrantLock;

public class WriteLock {
    public final ReentrantLock lock = new ReentrantLock();
    public int interestedThreads;
}
