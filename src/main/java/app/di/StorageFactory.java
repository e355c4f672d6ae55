package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroSearchScreenPresenter;

/**
 * Abstract, no get(); provide passes the ZalnoTro tracker straight to the module.
 */
public abstract class StorageFactory implements Factory<ZalnoTroSearchScreenPresenter> {
  public static ZalnoTroSearchScreenPresenter provide(ProvidersModule providersModule,
      ZalnoTroTracking tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideZalnoTroSearchScreenPresenterImpl(tracker));
  }
}
