package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.presentation.PrescriptionConsentPresenter;

/**
 * Abstract, no get(); provide hands the tracker to the module unchanged.
 */
public abstract class ConfigFactory3 implements d_2<PrescriptionConsentPresenter> {
  public static PrescriptionConsentPresenter provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return g_2.d(
        providersModule.providePrescriptionConsentPresenter(tracker));
  }
}
