// Stand-in for AndroidAsync's DataEmitter.
package com.koushikdutta.async;

public interface DataEmitter {
}
