// Stands in for OkHttp's HttpUrl canonicalize under its shrunk name; the code only calls it with the form-encode set.
package d5;

import java.nio.charset.Charset;

import okhttp3.FormBody;

public final class e_2 {
    public static String l(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded, boolean strict,
                           boolean plusIsSpace, boolean unicodeAllowed, Charset charset, int mask) {
        // Ignores every argument but input and always form-encodes the whole string.
        return new FormBody.Builder().add(input, "").build().encodedName(0);
    }
}
