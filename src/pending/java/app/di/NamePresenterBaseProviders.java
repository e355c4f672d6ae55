package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.registration.NamePresenterBase;

public abstract class NamePresenterBaseProviders implements d_2<NamePresenterBase> {
  /**
   * Abstract holder; the static method delegates to ProvidersModule with CheckoutActions.
   */
  public static NamePresenterBase provideNamePresenterBase(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideNamePresenterBase(checkoutActions));
  }
}
