package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.common.SessionTimeoutTracker;
import app.state.CartStateStore;

/**
 * The tracker comes from the module's createBusEventPublisher given a CartStateStore.
 */
public final class SessionTimeoutTrackerFactory implements d_2<SessionTimeoutTracker> {
  public final ApplicationModule module;

  /**
   * Holds a CartStateStore provider despite the field name cartStateRepositoryProvider.
   */
  public final h_2<CartStateStore> cartStateRepositoryProvider;

  public SessionTimeoutTrackerFactory(ApplicationModule module,
      h_2<CartStateStore> cartStateRepositoryProvider) {
    this.module = module;
    this.cartStateRepositoryProvider = cartStateRepositoryProvider;
  }

  /**
   * The CartStateStore is resolved on every call, and no tracker is kept here.
   */
  @Override
  public SessionTimeoutTracker get() {
    return provideSessionTimeoutTracker(module, cartStateRepositoryProvider.get());
  }

  public static SessionTimeoutTrackerFactory create(ApplicationModule module,
      h_2<CartStateStore> cartStateRepositoryProvider) {
    return new SessionTimeoutTrackerFactory(module, cartStateRepositoryProvider);
  }

  public static SessionTimeoutTracker provideSessionTimeoutTracker(ApplicationModule instance,
      CartStateStore cartStateRepository) {
    return g_2.d(instance.createBusEventPublisher(cartStateRepository));
  }
}
