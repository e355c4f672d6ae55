/*
 * Builds a NamePresenterBase statically by passing CheckoutActions to ProvidersModule.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.registration.NamePresenterBase;

public abstract class NamePresenterBaseProviders implements Factory<NamePresenterBase> {
  public static NamePresenterBase provideNamePresenterBase(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // Throws NullPointerException if the module's provideNamePresenterBase returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNamePresenterBase(checkoutActions));
  }
}
