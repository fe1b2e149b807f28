// Stand-in for AndroidAsync's HeaderParser.parseSeconds (not served here): seconds as an int, -1 when unreadable.
package com.koushikdutta.async.http.cache;

public final class HeaderParser {
    public static int parseSeconds(String value) {
        try {
            return (int) Math.min(Long.parseLong(value), Integer.MAX_VALUE);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
