// Stand-in for the socket.io client factory (io.socket.client.IO.socket) under its shrunk name.
package u7;

import io.socket.client.IO;

import java.net.URISyntaxException;

/** a() = IO.socket(the chat server's address). */
public final class b_2 {

    public static final String URL = "https://chat-api.example";

    private b_2() {
    }

    public static t_2 a() throws URISyntaxException {
        return new t_2(IO.socket(URL));
    }
}
