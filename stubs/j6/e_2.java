// Stand-in for AndroidAsync's MultipartFormDataBody parser state: o = part done, s = headers, r = data.
package j6;

public class e_2 extends f6.r_2 {
    public Object s;
    public Object r;

    public void o() {
    }
}
