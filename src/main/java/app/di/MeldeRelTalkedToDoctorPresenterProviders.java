/*
 * Builds a MeldeRelTalkedToDoctorPresenter statically from a ProvidersModule and CheckoutActions,
 * with a null check on the result.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.melderel.MeldeRelTalkedToDoctorPresenter;

public abstract class MeldeRelTalkedToDoctorPresenterProviders implements Factory<MeldeRelTalkedToDoctorPresenter> {
  public static MeldeRelTalkedToDoctorPresenter provideMeldeRelTalkedToDoctorPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // A null from the module throws NullPointerException rather than returning.
    return Preconditions.checkNotNullFromProvides(instance.provideMeldeRelTalkedToDoctorPresenter(checkoutActions));
  }
}
