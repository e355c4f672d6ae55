/*
 * Supplies a VaccinationList for injection by passing params and actions to the component's
 * provideVaccinationList and rejecting a null result.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.vaccinations.details.VaccinationDetailsParams;
import com.fentero.patient.data.local.deeplink.VaccinationList;

/**
 * Params come before actions, matching provideVaccinationList. Returns VaccinationList.
 */
public abstract class MessageFactory implements dagger.internal.Factory {
  public static VaccinationList provideMessage(AppComponent instance, VaccinationDetailsParams params,
      CheckoutActions actions) {
    // A null from provideVaccinationList makes checkNotNullFromProvides throw a
    // NullPointerException, so callers never receive null.
    return (VaccinationList) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVaccinationList(params, actions));
  }
}
