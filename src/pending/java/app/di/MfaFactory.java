package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import com.fentero.patient.ui.mfa.FactorSetupPresenterBase;

/**
 * Abstract, no get(); provide builds the presenter through provideMfaScreen.
 */
public abstract class MfaFactory implements d_2<FactorSetupPresenterBase> {
  public static FactorSetupPresenterBase provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return g_2.d(
        providersModule.provideMfaScreen(tracker));
  }
}
