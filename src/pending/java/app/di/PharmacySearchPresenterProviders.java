package app.di;

import app.analytics.ZalnoTroTracking;
import aq.d_2;
import aq.g_2;
import app.zalnotro.PharmacySearchPresenter;

public abstract class PharmacySearchPresenterProviders implements d_2<PharmacySearchPresenter> {
  /**
   * Like the other price-a-med providers, this takes ZalnoTroTracking, not CheckoutActions.
   */
  public static PharmacySearchPresenter providePharmacySearchPresenter(ProvidersModule instance,
      ZalnoTroTracking zalnoTroTracking) {
    return g_2.d(instance.providePharmacySearchPresenter(zalnoTroTracking));
  }
}
