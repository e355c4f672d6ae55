/*
 * Builds an AuthErrorInterceptor by reading a CartStateStore from storeProvider and passing it to
 * NetworkModule.buildAuthErrorInterceptor. get() delegates to the static provideService, which
 * rejects a null result.
 */
package app.di;

import app.network2.AuthErrorInterceptor;
import app.state.CartStateStore;

public final class ServiceFactory implements dagger.internal.Factory {
  public final NetworkModule module;

  public final dagger.internal.Provider storeProvider;

  public ServiceFactory(NetworkModule module, dagger.internal.Provider storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public AuthErrorInterceptor get() {
    // storeProvider is read on each call, and a value that is not a CartStateStore throws
    // ClassCastException.
    return provideService(module, (CartStateStore) storeProvider.get());
  }

  public static ServiceFactory create(NetworkModule module,
      dagger.internal.Provider storeProvider) {
    return new ServiceFactory(module, storeProvider);
  }

  public static AuthErrorInterceptor provideService(NetworkModule instance,
      CartStateStore store) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.buildAuthErrorInterceptor(store));
  }
}
