// Stand-in for AndroidAsync's request handed to a loader, with its key.
package f6;

public class u_2 {
    public String key;

    public String getKey() {
        return key;
    }
}
