package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import prescription.refill.RefillPresenter;

/**
 * Abstract, no get(); provide hands the tracker straight to the module.
 */
public abstract class OrderFactory3 implements d_2<RefillPresenter> {
  public static RefillPresenter provide(ProvidersModule providersModule, CheckoutActions tracker) {

    return g_2.d(
        providersModule.provideRefillPresenter(tracker));
  }
}
