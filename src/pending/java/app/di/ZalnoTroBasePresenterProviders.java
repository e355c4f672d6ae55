package app.di;

import app.analytics.ZalnoTroTracking;
import aq.d_2;
import aq.g_2;
import app.zalnotro.ZalnoTroBasePresenter;

public abstract class ZalnoTroBasePresenterProviders implements d_2<ZalnoTroBasePresenter> {
  /**
   * Takes ZalnoTroTracking rather than CheckoutActions, unlike most providers in this package.
   */
  public static ZalnoTroBasePresenter provideZalnoTroBasePresenter(ProvidersModule instance,
      ZalnoTroTracking zalnoTroTracking) {
    return g_2.d(instance.provideZalnoTroBasePresenter(zalnoTroTracking));
  }
}
