// Stand-in for Play Billing's BillingFlowParams.Builder.
package billing;

import java.util.ArrayList;

public final class FlowParamsBuilder {

    public ArrayList productParamsList;

    /**
     * An empty list passes here, unlike Play Billing, which rejects it.
     */
    public final FlowParams build() {
        return new FlowParams(productParamsList);
    }
}
