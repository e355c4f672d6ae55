/*
 * Supplies a BaseMfaPresenter by passing CheckoutActions to ProvidersModule.provideMfaDialog and
 * returns the result uncast after a null check.
 */
package app.di;

import app.analytics.CheckoutActions;
import com.fentero.patient.ui.mfa.BaseMfaPresenter;

public abstract class MfaScreenFactory implements dagger.internal.Factory {
  public static BaseMfaPresenter provideMfaScreen(ProvidersModule instance,
      CheckoutActions actions) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMfaDialog(actions));
  }
}
