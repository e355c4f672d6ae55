/*
 * Hands CheckoutActions and FeatureFlags, in that order, to
 * ProvidersModule.provideMeldeRelDrugPresenter and returns the null-checked result cast to
 * MeldeRelBasePresenter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.melderel.MeldeRelBasePresenter;

public abstract class ScheduleFactory implements Factory {
   public static MeldeRelBasePresenter provideSchedule(ProvidersModule instance, CheckoutActions actions, FeatureFlags flags) {
      return (MeldeRelBasePresenter) Preconditions.checkNotNullFromProvides(instance.provideMeldeRelDrugPresenter(actions, flags));
   }
}
