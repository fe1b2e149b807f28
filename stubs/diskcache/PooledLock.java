// Stand-in for Glide's DiskCacheWriteLocker.WriteLock (Glide is not served here): only the constructor the merged classes call.
package diskcache;

import java.util.concurrent.locks.ReentrantLock;

public class PooledLock {
    public final ReentrantLock lock = new ReentrantLock();
    public int interestedThreads;
}
