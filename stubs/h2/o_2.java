// Stand-in for a Firebase encoders object encoder (the handler a TypedEntry pairs with its class).
package h2;

public interface o_2 {
}
