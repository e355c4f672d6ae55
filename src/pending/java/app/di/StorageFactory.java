package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroDetailsPresenter2;

/**
 * Abstract, no get(); provide passes the ZalnoTro tracker straight to the module.
 */
public abstract class StorageFactory implements d_2<ZalnoTroDetailsPresenter2> {
  public static ZalnoTroDetailsPresenter2 provide(ProvidersModule providersModule,
      ZalnoTroTracking tracker) {

    return g_2.d(
        providersModule.provideZalnoTroDetailsPresenter(tracker));
  }
}
