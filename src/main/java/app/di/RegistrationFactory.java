/*
 * Supplies a RegistrationPresenter by passing CheckoutActions to
 * ProvidersModule.provideRegistrationPresenter and returns it uncast once the null check passes.
 */
package app.di;

import app.analytics.CheckoutActions;
import com.fentero.patient.ui.registration.RegistrationPresenter;

public abstract class RegistrationFactory implements dagger.internal.Factory {
  public static RegistrationPresenter provideRegistration(ProvidersModule instance,
      CheckoutActions actions) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRegistrationPresenter(actions));
  }
}
