// Stand-in for Play Billing's AcknowledgePurchaseParams.Builder.
package billing;

public final class AcknowledgeParamsBuilder {
    public String purchaseToken;
}
