/*
 * Static provide hands a CheckoutActions to ProvidersModule.provideBasePrescriptionPresenter and
 * returns the BasePrescriptionPresenter, throwing NullPointerException on a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.bottomsheet.BasePrescriptionPresenter;

public abstract class SchedulerFactory implements Factory<BasePrescriptionPresenter> {
  public static BasePrescriptionPresenter provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideBasePrescriptionPresenter(tracker));
  }
}
