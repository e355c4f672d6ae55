package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import ui.dialogs.GenericWarningPresenter;

public abstract class GenericWarningPresenterProviders implements d_2<GenericWarningPresenter> {
  /**
   * The presenter type is in package ui.dialogs; the module receives only CheckoutActions.
   */
  public static GenericWarningPresenter provideGenericWarningPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideGenericWarningPresenter(checkoutActions));
  }
}
