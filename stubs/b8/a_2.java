// Stand-in for the socket.io client's event thread (io.socket.thread.EventThread) under its shrunk name.
package b8;

import io.socket.thread.EventThread;

/** a(task) = EventThread.exec(task). */
public final class a_2 {

    private a_2() {
    }

    public static void a(Runnable task) {
        EventThread.exec(task);
    }
}
