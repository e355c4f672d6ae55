/*
 * Static provide passes a CheckoutActions to ProvidersModule.provideProfileConfirmationPresenter
 * and returns the PhonePresenterBase, throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.registration.PhonePresenterBase;

public abstract class ProfileConfirmationPresenterFactory implements Factory<PhonePresenterBase> {
  public static PhonePresenterBase provide(ProvidersModule providersModule, CheckoutActions tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideProfileConfirmationPresenter(tracker));
  }
}
