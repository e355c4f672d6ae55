/*
 * Builds a RegistrationBaseFragment statically by passing CheckoutActions to ProvidersModule.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.registration.RegistrationBaseFragment;

public abstract class RegistrationBaseFragmentProviders implements Factory<RegistrationBaseFragment> {
  public static RegistrationBaseFragment provideRegistrationBaseFragment(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // A null fragment from the module throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationBaseFragment(checkoutActions));
  }
}
