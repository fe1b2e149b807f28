// Stand-in for an unidentified library's node writer: only what the merged classes call.
package writing;

import java.io.BufferedWriter;
import java.io.IOException;
import parsing.Node;

public class NodeWriter {
    public final BufferedWriter out;

    public NodeWriter(BufferedWriter out, String indent, String newline, char quote, int options) {
        this.out = out;
    }

    public void write(Node node) throws IOException {
    }

    public void finish() throws IOException {
    }
}
