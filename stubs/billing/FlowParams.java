// Stand-in for Play Billing's BillingFlowParams: the products of one purchase flow.
package billing;

import java.util.ArrayList;
import java.util.List;

public final class FlowParams {

    public final List<ProductParams> productParamsList;

    public FlowParams(List productParamsList) {
        this.productParamsList = new ArrayList<ProductParams>(productParamsList);
    }
}
