/*
 * Supplies a VaccinationDetailsBasePresenter by passing CheckoutActions to
 * ProvidersModule.provideVaccinationDetailsPresenter, then null-checks and casts the result.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.vaccinations.details.VaccinationDetailsBasePresenter;

public abstract class PrescriberFactory implements dagger.internal.Factory {
  public static VaccinationDetailsBasePresenter providePrescriber(ProvidersModule instance,
      CheckoutActions actions) {
    return (VaccinationDetailsBasePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVaccinationDetailsPresenter(actions));
  }
}
