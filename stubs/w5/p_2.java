// Stand-in for Gson's JsonIOException under its shrunk name (the real one is final, so this extends its JsonParseException parent).
package w5;

public class p_2 extends com.google.gson.JsonParseException {
    public p_2(String msg) {
        super(msg);
    }
}
