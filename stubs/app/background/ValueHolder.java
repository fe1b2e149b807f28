// Stand-in for Play Billing's AcknowledgePurchaseParams under the name the subscribe screen uses: value = purchaseToken.
package app.background;

public final class ValueHolder {

    public Object value;

    public ValueHolder(int kind, int flags) {
    }
}
