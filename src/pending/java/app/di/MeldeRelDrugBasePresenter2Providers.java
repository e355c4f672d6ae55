package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.melderel.MeldeRelDrugBasePresenter2;

public abstract class MeldeRelDrugBasePresenter2Providers implements d_2<MeldeRelDrugBasePresenter2> {
  /**
   * Abstract and stateless; this static method is the only way the class builds the presenter.
   */
  public static MeldeRelDrugBasePresenter2 provideMeldeRelDrugBasePresenter2(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideMeldeRelDrugBasePresenter2(checkoutActions));
  }
}
