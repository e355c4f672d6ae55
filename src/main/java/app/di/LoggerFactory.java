/*
 * Static provide hands a CheckoutActions to ProvidersModule.providePrescriptionPresenter and
 * returns the PrescriptionPresenterBase; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.presentation.PrescriptionPresenterBase;

public abstract class LoggerFactory implements Factory<PrescriptionPresenterBase> {
  public static PrescriptionPresenterBase provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.providePrescriptionPresenter(tracker));
  }
}
