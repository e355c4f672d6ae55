/*
 * Static provide passes a CheckoutActions to ProvidersModule.provideMfaScreen and returns the
 * FactorSetupPresenterBase, throwing NullPointerException if the module yields null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import com.fentero.patient.ui.mfa.FactorSetupPresenterBase;

public abstract class MfaFactory implements Factory<FactorSetupPresenterBase> {
  public static FactorSetupPresenterBase provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideMfaScreen(tracker));
  }
}
