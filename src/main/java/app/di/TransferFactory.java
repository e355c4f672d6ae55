/*
 * Builds an AlternativeMedsPresenter by passing ZalnoTroTracking and FeatureFlags, in that order,
 * to ProvidersModule.provideZalnoTroDrugPricePresenter, rejecting a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.FeatureFlags;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.AlternativeMedsPresenter;

public abstract class TransferFactory implements Factory {
   public static AlternativeMedsPresenter provideTransfer(ProvidersModule instance, ZalnoTroTracking tracking, FeatureFlags flags) {
      return Preconditions.checkNotNullFromProvides(instance.provideZalnoTroDrugPricePresenter(tracking, flags));
   }
}
