/*
 * Supplies an AddressPresenterBase by passing CheckoutActions to
 * ProvidersModule.provideMilitaryAddressPresenter.
 */
package app.di;

import app.analytics.CheckoutActions;
import ui.address.AddressPresenterBase;

/**
 * Returns AddressPresenterBase from provideMilitaryAddressPresenter. Call the static method directly.
 */
public abstract class NotificationFactory implements dagger.internal.Factory {
  public static AddressPresenterBase provideNotification(ProvidersModule instance,
      CheckoutActions actions) {
    // A null result throws NullPointerException, and a result of another type throws
    // ClassCastException at the cast.
    return (AddressPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMilitaryAddressPresenter(actions));
  }
}
