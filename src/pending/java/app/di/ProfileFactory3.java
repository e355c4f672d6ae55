package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.registration.PhonePresenterBase;

/**
 * Abstract, no get(); the static provide forwards the tracker to the module.
 */
public abstract class ProfileFactory3 implements d_2<PhonePresenterBase> {
  public static PhonePresenterBase provide(ProvidersModule providersModule, CheckoutActions tracker) {

    return g_2.d(
        providersModule.providePhonePresenter(tracker));
  }
}
