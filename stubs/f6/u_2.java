// Stand-in for AndroidAsync's request handed to a loader; k() = its key.
package f6;

public class u_2 {
    public String key;

    public String k() {
        return key;
    }
}
