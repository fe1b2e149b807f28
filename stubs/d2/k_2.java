// Stand-in for Play Billing's ConsumeResponseListener under its shrunk name.
package d2;

public interface k_2 {
    void c(i_2 result);
}
