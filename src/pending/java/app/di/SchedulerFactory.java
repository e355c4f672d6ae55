package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.bottomsheet.BasePrescriptionPresenter;

/**
 * Abstract, no get(); the static provide forwards the tracker to the module.
 */
public abstract class SchedulerFactory implements d_2<BasePrescriptionPresenter> {
  public static BasePrescriptionPresenter provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return g_2.d(
        providersModule.provideBasePrescriptionPresenter(tracker));
  }
}
