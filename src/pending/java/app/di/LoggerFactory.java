package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.presentation.PrescriptionPresenterBase;

/**
 * Abstract, no get(); provide forwards the tracker to the module.
 */
public abstract class LoggerFactory implements d_2<PrescriptionPresenterBase> {
  public static PrescriptionPresenterBase provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return g_2.d(
        providersModule.providePrescriptionPresenter(tracker));
  }
}
