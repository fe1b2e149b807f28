// Stand-in for AndroidAsync's multipart Part built from raw headers.
package j6;

public class f_2 {
    public final v5.d_2 headers;

    public f_2(v5.d_2 headers) {
        this.headers = headers;
    }
}
