package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.analytics.CheckoutActions;
import com.fentero.patient.data.remote.AnalyticsInterceptor;

/**
 * contextProvider yields CheckoutActions, not a Context; it is resolved on each get() and handed
 * to the module.
 */
public final class AnalyticsInterceptorFactory implements d_2<AnalyticsInterceptor> {
  public final NetworkModule module;

  public final h_2<CheckoutActions> contextProvider;

  public AnalyticsInterceptorFactory(
      NetworkModule module, h_2<CheckoutActions> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsInterceptor get() {
    return provide(module, contextProvider.get());
  }

  public static AnalyticsInterceptorFactory create(
      NetworkModule module, h_2<CheckoutActions> contextProvider) {
    return new AnalyticsInterceptorFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold the actions; get() goes through it too.
   */
  public static AnalyticsInterceptor provide(NetworkModule module, CheckoutActions actions) {
    return g_2.d(module.provideAnalyticsInterceptor(actions));
  }
}
