package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroDetailsPresenter2;

/**
 * Abstract, no get(); provide passes the ZalnoTro tracker straight to the module.
 */
public abstract class StorageFactory implements Factory<ZalnoTroDetailsPresenter2> {
  public static ZalnoTroDetailsPresenter2 provide(ProvidersModule providersModule,
      ZalnoTroTracking tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideZalnoTroPresenter4(tracker));
  }
}
