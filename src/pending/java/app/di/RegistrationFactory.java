package app.di;

import app.analytics.CheckoutActions;
import com.fentero.patient.ui.registration.RegistrationPresenter;

/**
 * Returns RegistrationPresenter from provideRegistrationPresenter. The class itself cannot be
 * instantiated.
 */
public abstract class RegistrationFactory implements aq.d_2 {
  public static RegistrationPresenter provideRegistration(AppComponent instance,
      CheckoutActions actions) {
    return (RegistrationPresenter) aq.g_2.d(instance.provideRegistrationPresenter(actions));
  }
}
