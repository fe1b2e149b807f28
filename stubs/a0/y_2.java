// Stand-in for a shrunk library helper (argument checks) used by BackendRegistry's OneSignal and Gson roles.
package a0;

public final class y_2 {
    public static void o(int value, String name) {
    }

    public static void s(Object value) {
    }
}
