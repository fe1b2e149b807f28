// Stand-in for Play Billing's AcknowledgePurchaseResponseListener under its shrunk name.
package d2;

public interface b_2 {
    void e(i_2 result);
}
