// Stand-in for the socket.io client's open/close runnable (io.socket.client.Socket) under its shrunk name.
package u7;

import io.socket.client.Socket;

/** kind 0 connects the socket, kind 1 disconnects it. */
public final class r_2 implements Runnable {

    public final Socket socket;
    public final int kind;

    public r_2(Socket socket, int kind) {
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            socket.connect();
        } else {
            socket.disconnect();
        }
    }
}
