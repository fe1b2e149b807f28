// Stand-in for Gson's ObjectConstructor: f = construct.
package app.support;

public interface o_2 {
    Object f();
}
