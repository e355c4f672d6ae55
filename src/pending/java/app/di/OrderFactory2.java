package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroHomeBase;

public abstract class OrderFactory2 implements d_2 {
   /**
    * Tracking is passed straight through; building is left to ProvidersModule.
    */
   public static ZalnoTroHomeBase provideOrder(ProvidersModule instance, ZalnoTroTracking tracking) {
      return (ZalnoTroHomeBase) g_2.d(instance.provideZalnoTroHomeBase(tracking));
   }
}
