// Stand-in for Firebase IID's named thread factory (Firebase is not served here): only what the merged classes read.
package app.data;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    public static final WorkerThreadFactory instance = new WorkerThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "firebase-iid-executor");
    }
}
