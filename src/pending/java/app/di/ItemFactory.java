package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroDetailBasePresenter;

public abstract class ItemFactory implements d_2 {
   /**
    * Tracking is the only dependency; everything else comes from the module instance.
    */
   public static ZalnoTroDetailBasePresenter provideItem(ProvidersModule instance, ZalnoTroTracking tracking) {
      return (ZalnoTroDetailBasePresenter) g_2.d(instance.provideZalnoTroDetailBasePresenter(tracking));
   }
}
