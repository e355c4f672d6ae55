/*
 * Builds a ZalnoTroSummaryBase statically by passing ZalnoTroTracking to ProvidersModule.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.zalnotro.ZalnoTroSummaryBase;

public abstract class ZalnoTroSummaryBaseProviders implements Factory<ZalnoTroSummaryBase> {
  /**
   * Built from ZalnoTroTracking; the class itself is abstract and stateless.
   */
  public static ZalnoTroSummaryBase provideZalnoTroSummaryBase(ProvidersModule instance,
      ZalnoTroTracking zalnoTroTracking) {
    // checkNotNullFromProvides returns the module's result, or throws NullPointerException when it
    // is null.
    return Preconditions.checkNotNullFromProvides(instance.provideZalnoTroSummaryBase(zalnoTroTracking));
  }
}
