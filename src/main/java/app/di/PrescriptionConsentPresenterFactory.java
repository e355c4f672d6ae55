/*
 * Builds a PrescriptionConsentPresenter from a CheckoutActions through
 * ProvidersModule.providePrescriptionConsentPresenter. Because the class is abstract, callers use
 * the static provide directly.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.presentation.PrescriptionConsentPresenter;

/**
 * Abstract, no get(); provide hands the tracker to the module unchanged.
 */
public abstract class PrescriptionConsentPresenterFactory implements Factory<PrescriptionConsentPresenter> {
  public static PrescriptionConsentPresenter provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    // A null from the module throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        providersModule.providePrescriptionConsentPresenter(tracker));
  }
}
