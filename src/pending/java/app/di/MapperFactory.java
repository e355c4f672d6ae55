package app.di;

import app.analytics.CheckoutActions;
import app.registration.RegistrationBaseDialog;

/**
 * Returns RegistrationBaseDialog from provideRegistrationDialog. Call the static method directly.
 */
public abstract class MapperFactory implements aq.d_2 {
  public static RegistrationBaseDialog provideMapper(AppComponent instance,
      CheckoutActions actions) {
    return (RegistrationBaseDialog) aq.g_2.d(instance.provideRegistrationDialog(actions));
  }
}
