/*
 * Builds a NotCoveredPresenterBase statically from a ProvidersModule and CheckoutActions,
 * rejecting a null result.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.melderel.NotCoveredPresenterBase;

public abstract class NotCoveredPresenterBaseProviders implements Factory<NotCoveredPresenterBase> {
  public static NotCoveredPresenterBase provideNotCoveredPresenterBase(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // The module does the construction; this method only forwards the argument and checks the
    // return value.
    return Preconditions.checkNotNullFromProvides(instance.provideNotCoveredPresenterBase(checkoutActions));
  }
}
