// Stand-in for Play Billing's AcknowledgePurchaseParams.Builder (name used by the main screen).
package billing;

public final class TokenRequest {
    public String purchaseToken;
}
