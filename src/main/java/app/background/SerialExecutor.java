/*
 * Queues submitted tasks under one lock and hands them to the backing executor one at a time. Each
 * wrapped task calls scheduleNext when it finishes, and that call starts the next queued task.
 */
package app.background;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs submitted tasks one after another on the backing executor. */
public final class SerialExecutor implements Executor {
  /**
   * active is null only when nothing is running or queued to run, so execute starts the queue only
   * in that state.
   */
  public Runnable active;
  public final Executor executor;
  public final Object lock = new Object();
  public final ArrayDeque tasks = new ArrayDeque();

  public SerialExecutor(TaskExecutor executor) {
    this.executor = executor;
  }

  @Override
  public final void execute(Runnable runnable) {
    synchronized (this.lock) {
      this.tasks.add(new TaskRunnable(this, 0, runnable));
      if (this.active == null) {
        scheduleNext();
      }
    }
  }

  public final void scheduleNext() {
    synchronized (this.lock) {
      Runnable runnable = (Runnable) this.tasks.poll();
      this.active = runnable;
      if (runnable != null) {
        this.executor.execute(runnable);
      }
    }
  }
}
