// Stand-in for Gson's JsonReader: lenient flag and peek.
package jsonstream;

import java.io.IOException;
import java.io.Reader;

public class JsonTokenReader {

    public final Reader in;
    public boolean lenient;

    public JsonTokenReader(Reader in) {
        this.in = in;
    }

    public int peek() throws IOException {
        return in.read();
    }
}
