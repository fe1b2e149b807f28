// Stand-in for AndroidAsync's ThreadQueue (not served here): only the members the merged classes read.
package com.koushikdutta.async;

import java.util.WeakHashMap;
import java.util.concurrent.Semaphore;

public class ThreadQueue {
    public static final WeakHashMap queues = new WeakHashMap();
    public Object owner;
    public final Semaphore semaphore = new Semaphore(0);
}
