package app.di;

import app.analytics.CheckoutActions;
import app.registration.RegistrationBaseDialog;

/**
 * Returns RegistrationBaseDialog from provideRegistrationDialog. Call the static method directly.
 */
public abstract class MapperFactory implements dagger.internal.Factory {
  public static RegistrationBaseDialog provideMapper(AppComponent instance,
      CheckoutActions actions) {
    return (RegistrationBaseDialog) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRegistrationDialog(actions));
  }
}
