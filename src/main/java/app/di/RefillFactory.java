/*
 * Builds a RegistrationBaseScreen from CheckoutActions through
 * ProvidersModule.provideRegistrationCompletePresenter; the result is null-checked, then cast to
 * that type.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.registration.RegistrationBaseScreen;

public abstract class RefillFactory implements Factory {
   public static RegistrationBaseScreen provideRefill(ProvidersModule instance, CheckoutActions actions) {
      return (RegistrationBaseScreen) Preconditions.checkNotNullFromProvides(instance.provideRegistrationCompletePresenter(actions));
   }
}
