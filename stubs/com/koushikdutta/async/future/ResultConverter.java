// Stand-in for AndroidAsync's future ThenCallback/converter: convert(data).
package com.koushikdutta.async.future;

import java.io.UnsupportedEncodingException;

public interface ResultConverter {
    Object convert(Object data) throws UnsupportedEncodingException;
}
