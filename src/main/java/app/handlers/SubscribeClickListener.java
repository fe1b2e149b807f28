/*
 * Routes taps on the subscription screen to one action, chosen by an integer code. The codes cover
 * going back, reporting a subscription problem, choosing the annual or monthly plan, buying the
 * chosen plan and opening the legal-documents menu. Buying reads activity.selectedPlan. When that
 * plan's details are loaded and billingReady is false, it builds the purchase parameters from the
 * plan and its first offer token and passes them to the activity's billingClient. Otherwise it
 * reinitializes billing.
 */
package app.handlers;

import android.view.View;

import app.identity.AppSession;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.plugin.PRateUs;

import java.util.ArrayList;

public final class SubscribeClickListener implements View.OnClickListener
{
    public final int action;
    public final SubscribeActivity activity;

    public SubscribeClickListener(SubscribeActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                PRateUs.report("Subscription", activity, "https://app-server.example/api/feedback", "Report a problem",
                        "Please let us know if you have a problem with the subscription. Include your email address below, so we can contact you if needed.",
                        "Your report", "Send Report", "Cancel", AppSession.getVariantA().getStoredToken(activity.getApplicationContext()), "Thanks",
                        "We have received your report, and will look in to it. We will contact you if we need more information.");
                break;
            case 2:
                activity.selectAnnualPlan();
                break;
            case 3:
                activity.selectMonthlyPlan();
                break;
            case 4:
                // selectedPlan is set through selectAnnualPlan and selectMonthlyPlan (codes 2 and
                // 3); any other value shows "Choose a plan".
                switch (activity.selectedPlan)
                {
                    case "annually":
                        // Until the annual plan's details are loaded, a tap only calls
                        // initBilling, so the user must tap again to buy.
                        if (activity.annualPlan == null)
                            activity.initBilling();
                        else if (activity.billingReady)
                        {
                            // When billingReady is true, the tap clears it and calls initBilling
                            // instead of starting the purchase, so a later tap is needed.
                            activity.billingReady = false;
                            activity.initBilling();
                        }
                        else if (activity.annualPlan.h != null)
                        {
                            // The offer token is field a of the first entry in annualPlan.h, cast
                            // to d2.m_2; an empty h would throw here.
                            String offerToken = ((d2.m_2) activity.annualPlan.h.get(0)).a;
                            androidx.appcompat.widget.a0_2 paramsBuilder = new androidx.appcompat.widget.a0_2(9, null);
                            paramsBuilder.i = activity.annualPlan;
                            if (activity.annualPlan.a() != null)
                                paramsBuilder.j = activity.annualPlan.a().a;
                            paramsBuilder.j = offerToken;
                            // These checks stop before building the parameters if the product or
                            // offer token is missing, and they throw a NullPointerException that
                            // the click does not catch.
                            if (paramsBuilder.i == null)
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            if (offerToken == null)
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                            // The single parameter object is wrapped by h5.d_2.i, copied into
                            // billingFlowParams.a as an ArrayList, and the built result goes to
                            // billingClient.d with activity.activity.
                            h5.e_2 productDetailsParamsList = h5.d_2.i(new d2.f_2(paramsBuilder));
                            d2.e_2 billingFlowParams = new d2.e_2();
                            billingFlowParams.a = new ArrayList<>(productDetailsParamsList);
                            activity.billingClient.d(activity.activity, billingFlowParams.a());
                        }
                        break;
                    case "monthly":
                        // The monthly branch has the same steps as the annual one, using
                        // monthlyPlan's details and its first offer token.
                        if (activity.monthlyPlan == null)
                            activity.initBilling();
                        else if (activity.billingReady)
                        {
                            activity.billingReady = false;
                            activity.initBilling();
                        }
                        else if (activity.monthlyPlan.h != null)
                        {
                            // Field a of the first entry in monthlyPlan.h, cast to d2.m_2, is the
                            // offer token; an empty h would throw here.
                            String offerToken = ((d2.m_2) activity.monthlyPlan.h.get(0)).a;
                            androidx.appcompat.widget.a0_2 paramsBuilder = new androidx.appcompat.widget.a0_2(9, null);
                            paramsBuilder.i = activity.monthlyPlan;
                            if (activity.monthlyPlan.a() != null)
                                paramsBuilder.j = activity.monthlyPlan.a().a;
                            paramsBuilder.j = offerToken;
                            if (paramsBuilder.i == null)
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            if (offerToken == null)
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                            h5.e_2 productDetailsParamsList = h5.d_2.i(new d2.f_2(paramsBuilder));
                            d2.e_2 billingFlowParams = new d2.e_2();
                            billingFlowParams.a = new ArrayList<>(productDetailsParamsList);
                            activity.billingClient.d(activity.activity, billingFlowParams.a());
                        }
                        break;
                    default:
                        // This alert also covers a selectedPlan that is set but is neither
                        // "annually" nor "monthly".
                        activity.alert.show("Choose a plan", "Select a plan");
                        break;
                }
                break;
            default:
                // A new SubscribeBillingListener handles the choice from this list; its onDone
                // opens the chosen legal page.
                activity.alert.setOnListItemSelected(new SubscribeBillingListener(activity));
                activity.alert.showList("", new String[]{"Terms of Service", "Privacy Policy"});
                break;
        }
    }
}
