// Stand-in for the library executor that backs SerialExecutor.
package app.background;

import java.util.concurrent.Executor;

public abstract class TaskExecutor implements Executor {
}
