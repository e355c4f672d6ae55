/*
 * Static provide hands a ZalnoTroTracking to ProvidersModule.provideZalnoTroSearchPresenter and
 * returns the ZalnoTroSearchBarPresenter, throwing NullPointerException if the module returns
 * null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroSearchBarPresenter;

public abstract class ZalnoTroSearchPresenterFactory implements Factory<ZalnoTroSearchBarPresenter> {
  public static ZalnoTroSearchBarPresenter provide(ProvidersModule providersModule,
      ZalnoTroTracking tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideZalnoTroSearchPresenter(tracker));
  }
}
