package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.registration.RegistrationBaseFragment;

public abstract class RegistrationBaseFragmentProviders implements d_2<RegistrationBaseFragment> {
  /**
   * Returns a fragment, not a presenter, from the module given CheckoutActions.
   */
  public static RegistrationBaseFragment provideRegistrationBaseFragment(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideRegistrationBaseFragment(checkoutActions));
  }
}
