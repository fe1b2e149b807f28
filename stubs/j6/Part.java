// Stands in for AndroidAsync's multipart Part (not served).
package j6;

import i6.Headers;

public class Part {
    public final Headers headers = new Headers();
}
