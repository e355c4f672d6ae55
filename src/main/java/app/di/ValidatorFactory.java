/*
 * Supplies an OrderPresenter by passing SessionAnalytics to ProvidersModule.provideOrderPresenter.
 * The result is null-checked and then cast.
 */
package app.di;

import app.analytics.SessionAnalytics;
import orders.ui.OrderPresenter;

public abstract class ValidatorFactory implements dagger.internal.Factory {
  public static OrderPresenter provideValidator(ProvidersModule instance,
      SessionAnalytics analytics) {
    return (OrderPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderPresenter(analytics));
  }
}
