/*
 * Builds a MeldeRelDoctorSearchPresenter statically by handing CheckoutActions to ProvidersModule.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.melderel.MeldeRelDoctorSearchPresenter;

public abstract class MeldeRelDoctorSearchPresenterProviders implements Factory<MeldeRelDoctorSearchPresenter> {
  public static MeldeRelDoctorSearchPresenter provideMeldeRelDoctorSearchPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideMeldeRelDoctorSearchPresenter(checkoutActions));
  }
}
