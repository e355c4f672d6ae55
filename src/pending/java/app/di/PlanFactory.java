package app.di;

import app.analytics.CheckoutActions;
import app.mfa.Plan;
import app.mfa.PlanParams;

/**
 * Params come before actions, matching createPlan. Call the static method directly.
 */
public abstract class PlanFactory implements aq.d_2 {
  public static Plan providePlan(AppComponent instance, PlanParams params,
      CheckoutActions actions) {
    return (Plan) aq.g_2.d(instance.createPlan(params, actions));
  }
}
