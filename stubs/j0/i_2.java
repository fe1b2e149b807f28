// Stand-in for the socket.io client's Emitter (io.socket.emitter.Emitter) under its shrunk name: c = emit.
package j0;

import io.socket.emitter.Emitter;

public class i_2 extends Emitter {

    public final i_2 c(String event, Object... args) {
        emit(event, args);
        return this;
    }
}
