/*
 * Supplies an OrderActionViewModel by passing a VerifyOrderView and SessionAnalytics, in that
 * order, to ProvidersModule.provideOrderActionViewModel. The result is null-checked and then cast.
 */
package app.di;

import app.analytics.SessionAnalytics;
import orders.ui.OrderActionViewModel;
import orders.ui.VerifyOrderView;

public abstract class OrderFactory implements dagger.internal.Factory {
  public static OrderActionViewModel provideOrder(ProvidersModule instance, VerifyOrderView home,
      SessionAnalytics sessionAnalytics) {
    return (OrderActionViewModel) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderActionViewModel(home, sessionAnalytics));
  }
}
