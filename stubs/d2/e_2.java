// Stand-in for Play Billing's BillingFlowParams.Builder under its shrunk name: a = the product list, a() = build.
package d2;

import java.util.ArrayList;

import billing.FlowParams;

public final class e_2 {

    public ArrayList a;

    public final FlowParams a() {
        return new FlowParams(a);
    }
}
