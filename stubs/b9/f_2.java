// Stands in for OkHttp's internal TaskRunner under its shrunk name: h = INSTANCE (only what ActivityEventBridge names).
package b9;

public final class f_2 {
    public static final f_2 h = new f_2();
}
