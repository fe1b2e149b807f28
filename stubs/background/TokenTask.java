// Stand-in for Play Billing's AcknowledgePurchaseParams under the name the main screen uses: payload = purchaseToken.
package background;

public final class TokenTask {

    public Object payload;

    public TokenTask(int kind, int flags) {
    }
}
