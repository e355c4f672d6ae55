package app.di;

import app.network2.AuthErrorInterceptor;
import app.state.CartStateStore;

/**
 * Builds the AuthErrorInterceptor around a CartStateStore taken from storeProvider.
 */
public final class ServiceFactory implements aq.d_2 {
  public final NetworkModule module;

  public final aq.h_2 storeProvider;

  public ServiceFactory(NetworkModule module, aq.h_2 storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * storeProvider is read again on each call, and any value other than a CartStateStore fails the
   * cast.
   */
  @Override
  public AuthErrorInterceptor get() {
    return provideService(module, (CartStateStore) storeProvider.get());
  }

  public static ServiceFactory create(NetworkModule module,
      aq.h_2 storeProvider) {
    return new ServiceFactory(module, storeProvider);
  }

  public static AuthErrorInterceptor provideService(NetworkModule instance,
      CartStateStore store) {
    return (AuthErrorInterceptor) aq.g_2.d(instance.buildAuthErrorInterceptor(store));
  }
}
