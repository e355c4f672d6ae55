package app.di;

import app.analytics.CheckoutActions;
import ui.address.AddressPresenterBase;

/**
 * Returns AddressPresenterBase from provideAddressPresenter. Call the static method directly.
 */
public abstract class NotificationFactory implements dagger.internal.Factory {
  public static AddressPresenterBase provideNotification(AppComponent instance,
      CheckoutActions actions) {
    return (AddressPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAddressPresenter(actions));
  }
}
