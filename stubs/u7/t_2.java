// Stand-in for the socket.io client Socket (io.socket.client.Socket) under its shrunk name: wraps the real one.
package u7;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/** c = emit, h = on, f = off (the readable emit/on/off are kept as well). */
public final class t_2 {

    public final Socket socket;

    public t_2(Socket socket) {
        this.socket = socket;
    }

    public final t_2 c(String event, Object... args) {
        return emit(event, args);
    }

    public final t_2 h(String event, Emitter.Listener listener) {
        return on(event, listener);
    }

    public final t_2 f(String event, Emitter.Listener listener) {
        return off(event, listener);
    }

    public final t_2 emit(String event, Object... args) {
        socket.emit(event, args);
        return this;
    }

    public final t_2 on(String event, Emitter.Listener listener) {
        socket.on(event, listener);
        return this;
    }

    public final t_2 off(String event, Emitter.Listener listener) {
        socket.off(event, listener);
        return this;
    }
}
