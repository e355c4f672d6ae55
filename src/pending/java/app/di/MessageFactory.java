package app.di;

import app.analytics.CheckoutActions;
import app.vaccinations.details.VaccinationDetailsParams;
import app.vaccinations.details.VaccinationList;

/**
 * Params come before actions, matching provideVaccinationList. Returns VaccinationList.
 */
public abstract class MessageFactory implements aq.d_2 {
  public static VaccinationList provideMessage(AppComponent instance, VaccinationDetailsParams params,
      CheckoutActions actions) {
    return (VaccinationList) aq.g_2.d(instance.provideVaccinationList(params, actions));
  }
}
