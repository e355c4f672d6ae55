package app.di;

import app.analytics.ZalnoTroTracking;
import aq.d_2;
import aq.g_2;
import app.zalnotro.ZalnoTroSummaryBase;

public abstract class ZalnoTroSummaryBaseProviders implements d_2<ZalnoTroSummaryBase> {
  /**
   * Built from ZalnoTroTracking; the class itself is abstract and stateless.
   */
  public static ZalnoTroSummaryBase provideZalnoTroSummaryBase(ProvidersModule instance,
      ZalnoTroTracking zalnoTroTracking) {
    return g_2.d(instance.provideZalnoTroSummaryBase(zalnoTroTracking));
  }
}
