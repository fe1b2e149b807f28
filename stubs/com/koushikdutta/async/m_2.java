// Stand-in for AndroidAsync's AsyncSocket.
package com.koushikdutta.async;

public interface m_2 {
    void setDataCallback(Object callback);

    void setEndCallback(Object callback);

    void setClosedCallback(Object callback);

    void close();
}
