package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.registration.PersonalInfoPresenter;

public abstract class PersonalInfoPresenterProviders implements d_2<PersonalInfoPresenter> {
  /**
   * The module builds the presenter from CheckoutActions; nothing is held between calls.
   */
  public static PersonalInfoPresenter providePersonalInfoPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.providePersonalInfoPresenter(checkoutActions));
  }
}
