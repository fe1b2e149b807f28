// Stand-in for AndroidAsync's MultipartFormDataBody parser state: the last part and its data.
package j6;

public class e_2 extends f6.r_2 {
    public Object lastPart;
    public Object lastData;

    public void handleLast() {
    }
}
