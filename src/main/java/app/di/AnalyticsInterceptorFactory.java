/*
 * Supplies an AnalyticsInterceptor by handing NetworkModule.provideAnalyticsInterceptor a
 * CheckoutActions taken from the stored provider. get() resolves that provider on each call and
 * routes through the static provide, so the instance path and the static path share one null
 * check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics.CheckoutActions;
import com.fentero.patient.data.remote.AnalyticsInterceptor;

public final class AnalyticsInterceptorFactory implements Factory<AnalyticsInterceptor> {
  public final NetworkModule module;

  /**
   * Resolved anew on every get(), so whether repeated calls see the same CheckoutActions depends
   * on how this provider is bound.
   */
  public final Provider<CheckoutActions> contextProvider;

  public AnalyticsInterceptorFactory(
      NetworkModule module, Provider<CheckoutActions> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsInterceptor get() {
    return provide(module, contextProvider.get());
  }

  public static AnalyticsInterceptorFactory create(
      NetworkModule module, Provider<CheckoutActions> contextProvider) {
    return new AnalyticsInterceptorFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null instead of handing null to the caller.
   */
  public static AnalyticsInterceptor provide(NetworkModule module, CheckoutActions actions) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsInterceptor(actions));
  }
}
