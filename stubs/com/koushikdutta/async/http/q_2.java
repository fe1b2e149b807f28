// Stand-in for AndroidAsync's proxy-CONNECT state in AsyncSSLSocketMiddleware (only the members BackendRegistry reads).
package com.koushikdutta.async.http;

public class q_2 {
    public Callback callback;
    public SocketData data;
    public Object uri;
    public Object port;
    public Middleware middleware;

    public static class Callback {
        public void onConnectCompleted(Exception exc, com.koushikdutta.async.m_2 socket) {
        }
    }

    public static class SocketData {
        public Request request;
    }

    public static class Request {
        public void logv(String line) {
        }
    }

    public static class Middleware {
        /**
         * Unlike AndroidAsync, runs no handshake and never calls back.
         */
        public void tryHandshake(com.koushikdutta.async.m_2 socket, SocketData data, Object uri, Object port, Callback callback) {
        }
    }
}
