// Stand-in for a library's shared background executor: execute = run the task on its worker thread.
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        worker.execute(runnable);
    }
}
