// Stands in for AndroidAsync's multipart Part (not served): a = the part's headers.
package j6;

import i6.Headers;

public class Part {
    public final Headers a = new Headers();
}
