// Stand-in for AndroidAsync's proxy-CONNECT state in AsyncSSLSocketMiddleware (only the members BackendRegistry reads).
package i6;

public class q_2 {
    public Callback a;
    public Stage c;
    public Object d;
    public Object e;
    public Next f;

    public static class Callback {
        public void a(Exception exc, f6.m_2 socket) {
        }
    }

    public static class Stage {
        public Lines b;
    }

    public static class Lines {
        public void e(String line) {
        }
    }

    public static class Next {
        public void n(f6.m_2 socket, Stage stage, Object d, Object e, Callback callback) {
        }
    }
}
