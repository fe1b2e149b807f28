// Stand-in for AndroidAsync's Future.
package com.koushikdutta.async.future;

public interface Future {
}
