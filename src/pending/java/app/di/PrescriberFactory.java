package app.di;

import app.analytics.CheckoutActions;
import app.vaccinations.details.VaccinationDetailsBasePresenter;

/**
 * Returns VaccinationDetailsBasePresenter from provideVaccinationDetailsPresenter. The class
 * itself cannot be instantiated.
 */
public abstract class PrescriberFactory implements aq.d_2 {
  public static VaccinationDetailsBasePresenter providePrescriber(AppComponent instance,
      CheckoutActions actions) {
    return (VaccinationDetailsBasePresenter) aq.g_2.d(instance.provideVaccinationDetailsPresenter(actions));
  }
}
