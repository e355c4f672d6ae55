package app.di;

import app.analytics.CheckoutActions;
import ui.address.AddressPresenterBase;

/**
 * Returns AddressPresenterBase from provideAddressPresenter. Call the static method directly.
 */
public abstract class NotificationFactory implements aq.d_2 {
  public static AddressPresenterBase provideNotification(AppComponent instance,
      CheckoutActions actions) {
    return (AddressPresenterBase) aq.g_2.d(instance.provideAddressPresenter(actions));
  }
}
