/*
 * Supplies a SessionTimeoutTracker by resolving a CartStateStore and passing it to
 * ApplicationModule.createBusEventPublisher, with a null check on the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.SessionTimeoutTracker;
import app.state.CartStateStore;

public final class SessionTimeoutTrackerFactory implements Factory<SessionTimeoutTracker> {
  public final ApplicationModule module;

  /**
   * The CartStateStore is resolved per get(), not at construction.
   */
  public final Provider<CartStateStore> cartStateRepositoryProvider;

  public SessionTimeoutTrackerFactory(ApplicationModule module,
      Provider<CartStateStore> cartStateRepositoryProvider) {
    this.module = module;
    this.cartStateRepositoryProvider = cartStateRepositoryProvider;
  }

  @Override
  public SessionTimeoutTracker get() {
    // One provider call and one module call per get(); nothing is retained between calls.
    return provideSessionTimeoutTracker(module, cartStateRepositoryProvider.get());
  }

  public static SessionTimeoutTrackerFactory create(ApplicationModule module,
      Provider<CartStateStore> cartStateRepositoryProvider) {
    return new SessionTimeoutTrackerFactory(module, cartStateRepositoryProvider);
  }

  public static SessionTimeoutTracker provideSessionTimeoutTracker(ApplicationModule instance,
      CartStateStore cartStateRepository) {
    // The tracker is whatever createBusEventPublisher returns; a null there throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createBusEventPublisher(cartStateRepository));
  }
}
