/*
 * Static provide passes a SessionAnalytics to ProvidersModule.provideCancelOrderPresenter and
 * returns the CancelOrderBaseViewModel, throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.SessionAnalytics;
import orders.ui.CancelOrderBaseViewModel;

public abstract class StateFactory implements Factory<CancelOrderBaseViewModel> {
  public static CancelOrderBaseViewModel provide(ProvidersModule providersModule,
      SessionAnalytics analytics) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideCancelOrderPresenter(analytics));
  }
}
