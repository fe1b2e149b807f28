// Stand-in for the socket.io event listener (io.socket.emitter.Emitter.Listener) under the name the code uses.
package events;

import io.socket.emitter.Emitter;

/** onEvent receives what Emitter.Listener.call receives. */
public interface EventCallback extends Emitter.Listener {

    void onEvent(Object... args);

    @Override
    default void call(Object... args) {
        onEvent(args);
    }
}
