// Stand-in for the socket.io client's open/close runnable (io.socket.client.Socket) under its shrunk name.
package u7;

/** kind 0 connects the socket, kind 1 disconnects it. */
public final class r_2 implements Runnable {

    public final t_2 socket;
    public final int kind;

    public r_2(t_2 socket, int kind) {
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            socket.socket.connect();
        } else {
            socket.socket.disconnect();
        }
    }
}
