package app.di;

import app.analytics.SessionAnalytics;
import orders.ui.OrderPresenter;

/**
 * Takes SessionAnalytics rather than CheckoutActions, and returns OrderPresenter.
 */
public abstract class ValidatorFactory implements aq.d_2 {
  public static OrderPresenter provideValidator(AppComponent instance,
      SessionAnalytics analytics) {
    return (OrderPresenter) aq.g_2.d(instance.provideOrderPresenter(analytics));
  }
}
