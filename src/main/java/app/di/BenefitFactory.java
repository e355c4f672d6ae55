/*
 * Casts the null-checked result of ProvidersModule.provideOrderTrackingViewModel, built from a
 * SessionAnalytics, to ApprovePaymentViewModel; a value of another type throws ClassCastException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.SessionAnalytics;
import orders.ui.ApprovePaymentViewModel;

public abstract class BenefitFactory implements Factory {
   public static ApprovePaymentViewModel provideBenefit(ProvidersModule instance, SessionAnalytics analytics) {
      return (ApprovePaymentViewModel) Preconditions.checkNotNullFromProvides(instance.provideOrderTrackingViewModel(analytics));
   }
}
