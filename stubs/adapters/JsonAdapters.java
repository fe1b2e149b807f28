// Stand-in for Gson's TypeAdapters (JSON_ELEMENT) as Ion's Gson parser reaches it: ELEMENT.read(reader).
package adapters;

import java.io.IOException;

import jsonstream.JsonTokenReader;

public final class JsonAdapters {

    public static final ElementAdapter ELEMENT = new ElementAdapter();

    private JsonAdapters() {
    }

    public static final class ElementAdapter {
        public Object read(JsonTokenReader reader) throws IOException {
            throw new IOException("not available in this stand-in");
        }
    }
}
