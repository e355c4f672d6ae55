package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.melderel.MeldeRelBasePresenter2;

public abstract class MeldeRelBasePresenter2Providers implements d_2<MeldeRelBasePresenter2> {
  /**
   * No instance is ever created; only this static method builds the presenter.
   */
  public static MeldeRelBasePresenter2 provideMeldeRelBasePresenter2(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideMeldeRelBasePresenter2(checkoutActions));
  }
}
