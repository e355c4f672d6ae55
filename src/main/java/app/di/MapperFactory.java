/*
 * Supplies a RegistrationBaseDialog by passing CheckoutActions to
 * ProvidersModule.provideRegistrationFormPresenter.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.RegistrationBaseDialog;

/**
 * Returns RegistrationBaseDialog from provideRegistrationFormPresenter. Call the static method directly.
 */
public abstract class MapperFactory implements dagger.internal.Factory {
  public static RegistrationBaseDialog provideMapper(ProvidersModule instance,
      CheckoutActions actions) {
    // No cast is applied here, so the module result is returned unchanged once it passes the null
    // check.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRegistrationFormPresenter(actions));
  }
}
