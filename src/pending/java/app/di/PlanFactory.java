/*
 * Supplies a Plan by passing PlanParams, then CheckoutActions, to AppComponent.createPlan. A null
 * result throws NullPointerException before the cast.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.mfa.Plan;
import app.mfa.PlanParams;

public abstract class PlanFactory implements dagger.internal.Factory {
  public static Plan providePlan(AppComponent instance, PlanParams params,
      CheckoutActions actions) {
    return (Plan) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPlan(params, actions));
  }
}
