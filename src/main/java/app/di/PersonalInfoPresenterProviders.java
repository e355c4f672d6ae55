/*
 * Builds a PersonalInfoPresenter statically by passing CheckoutActions to ProvidersModule and
 * rejecting null.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.registration.PersonalInfoPresenter;

public abstract class PersonalInfoPresenterProviders implements Factory<PersonalInfoPresenter> {
  public static PersonalInfoPresenter providePersonalInfoPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalInfoPresenter(checkoutActions));
  }
}
