package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroHomeBase;

public abstract class OrderFactory2 implements Factory {
   /**
    * Tracking is passed straight through; building is left to ProvidersModule.
    */
   public static ZalnoTroHomeBase provideOrder(ProvidersModule instance, ZalnoTroTracking tracking) {
      return (ZalnoTroHomeBase) Preconditions.checkNotNullFromProvides(instance.provideZalnoTroHomePresenter(tracking));
   }
}
