/*
 * Produces CheckoutActions for Dagger by reading an AnalyticsTracker from clientProvider and
 * passing it to AppServicesModule.createEsiAnalytics. get() defers to the static provideAccount,
 * which callers that already hold the tracker can also call directly.
 */
package app.di;

import adobe.analytics.AnalyticsTracker;
import app.analytics.CheckoutActions;

public final class AccountFactory implements dagger.internal.Factory {
  public final AppServicesModule appModule;

  public final dagger.internal.Provider clientProvider;

  public AccountFactory(AppServicesModule appModule,
      dagger.internal.Provider clientProvider) {
    this.appModule = appModule;
    this.clientProvider = clientProvider;
  }

  @Override
  public CheckoutActions get() {
    return provideAccount(appModule, (AnalyticsTracker) clientProvider.get());
  }

  public static AccountFactory create(AppServicesModule appModule,
      dagger.internal.Provider clientProvider) {
    return new AccountFactory(appModule, clientProvider);
  }

  public static CheckoutActions provideAccount(AppServicesModule instance, AnalyticsTracker client) {
    // If createEsiAnalytics returns null, this throws NullPointerException instead of returning
    // it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createEsiAnalytics(client));
  }
}
