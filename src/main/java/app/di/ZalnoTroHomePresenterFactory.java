/*
 * A static helper gets a presenter from ProvidersModule.provideZalnoTroHomePresenter, throws if it
 * is null, and casts it to ZalnoTroHomeBase; the abstract class offers no get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroHomeBase;

public abstract class ZalnoTroHomePresenterFactory implements Factory {
   /**
    * Tracking is passed straight through; building is left to ProvidersModule.
    */
   public static ZalnoTroHomeBase provideZalnoTroHomePresenter(ProvidersModule instance, ZalnoTroTracking tracking) {
      return (ZalnoTroHomeBase) Preconditions.checkNotNullFromProvides(instance.provideZalnoTroHomePresenter(tracking));
   }
}
