package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.FeatureFlags;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.AlternativeMedsPresenter;

public abstract class TransferFactory implements d_2 {
   /**
    * Tracking, then flags, are forwarded to provideAlternativeMedsPresenter in this parameter
    * order.
    */
   public static AlternativeMedsPresenter provideTransfer(ProvidersModule instance, ZalnoTroTracking tracking, FeatureFlags flags) {
      return (AlternativeMedsPresenter) g_2.d(instance.provideAlternativeMedsPresenter(tracking, flags));
   }
}
