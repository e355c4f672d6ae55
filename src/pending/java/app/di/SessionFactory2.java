package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.communication.preferences.EditPhoneNumberBasePresenter;

/**
 * Abstract with no get(); callers pass the tracker directly to the static provide.
 */
public abstract class SessionFactory2 implements d_2<EditPhoneNumberBasePresenter> {
  public static EditPhoneNumberBasePresenter provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return g_2.d(
        providersModule.provideEditPhoneNumber(tracker));
  }
}
