// Stand-in for Play Billing's BillingResult under its shrunk name: b = responseCode.
package d2;

public final class i_2 {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_NOT_OWNED = 8;

    public final int b;
    public final String debugMessage;

    public i_2(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.debugMessage = debugMessage;
    }
}
