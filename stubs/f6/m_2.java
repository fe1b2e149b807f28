// Stand-in for AndroidAsync's AsyncSocket: j = set data callback, e = set end callback, d = set closed callback.
package f6;

public interface m_2 {
    void j(Object callback);

    void e(Object callback);

    void d(Object callback);

    void close();
}
