package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.presentation.OverdueBalancePresenter;

/**
 * Abstract, no get(); provide passes the tracker to the module as is.
 */
public abstract class HelperFactory implements d_2<OverdueBalancePresenter> {
  public static OverdueBalancePresenter provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return g_2.d(
        providersModule.provideOverdueBalancePresenter(tracker));
  }
}
