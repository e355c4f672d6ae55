/*
 * Passes ZalnoTroTracking to ProvidersModule.provideZalnoTroEligibilityPresenter and returns the
 * result, checked for null, as a ZalnoTroDetailBasePresenter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroDetailBasePresenter;

public abstract class ItemFactory implements Factory {
   public static ZalnoTroDetailBasePresenter provideItem(ProvidersModule instance, ZalnoTroTracking tracking) {
      return (ZalnoTroDetailBasePresenter) Preconditions.checkNotNullFromProvides(instance.provideZalnoTroEligibilityPresenter(tracking));
   }
}
