package app.di;

import adobe.analytics.AnalyticsTracker;
import app.analytics.CheckoutActions;

/**
 * Builds CheckoutActions from an AnalyticsTracker. Many factories here take CheckoutActions as an
 * input.
 */
public final class AccountFactory implements aq.d_2 {
  public final AppServicesModule appModule;

  public final aq.h_2 clientProvider;

  public AccountFactory(AppServicesModule appModule,
      aq.h_2 clientProvider) {
    this.appModule = appModule;
    this.clientProvider = clientProvider;
  }

  /**
   * clientProvider is read on each call and must yield an AnalyticsTracker, or the cast throws.
   */
  @Override
  public CheckoutActions get() {
    return provideAccount(appModule, (AnalyticsTracker) clientProvider.get());
  }

  public static AccountFactory create(AppServicesModule appModule,
      aq.h_2 clientProvider) {
    return new AccountFactory(appModule, clientProvider);
  }

  public static CheckoutActions provideAccount(AppServicesModule instance, AnalyticsTracker client) {
    return (CheckoutActions) aq.g_2.d(instance.createCheckoutActions(client));
  }
}
