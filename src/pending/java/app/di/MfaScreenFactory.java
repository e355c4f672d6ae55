package app.di;

import app.analytics.CheckoutActions;
import com.fentero.patient.ui.mfa.BaseMfaPresenter;

/**
 * Returns BaseMfaPresenter from provideMfaDialog. Call the static method directly.
 */
public abstract class MfaScreenFactory implements aq.d_2 {
  public static BaseMfaPresenter provideMfaScreen(AppComponent instance,
      CheckoutActions actions) {
    return (BaseMfaPresenter) aq.g_2.d(instance.provideMfaDialog(actions));
  }
}
