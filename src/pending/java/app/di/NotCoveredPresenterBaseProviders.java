package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.melderel.NotCoveredPresenterBase;

/**
 * Abstract with only a static member, so this class is never instantiated; callers use only the
 * static method.
 */
public abstract class NotCoveredPresenterBaseProviders implements d_2<NotCoveredPresenterBase> {
  /**
   * Builds the presenter from ProvidersModule with the given CheckoutActions and keeps no state
   * between calls.
   */
  public static NotCoveredPresenterBase provideNotCoveredPresenterBase(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideNotCoveredPresenterBase(checkoutActions));
  }
}
