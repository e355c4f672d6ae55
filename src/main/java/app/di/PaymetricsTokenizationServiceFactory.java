/*
 * Supplies a PaymetricsTokenizationService by resolving a PaymetricsTokenizationClient and passing
 * it to NetworkModule.createPaymetricsTokenizationService, so the service sits one step after the
 * client in construction.
 */
package app.di;

import app.remote.api.PaymetricsTokenizationClient;
import app.remote.api.PaymetricsTokenizationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymetricsTokenizationServiceFactory implements Factory<PaymetricsTokenizationService> {
  public final NetworkModule module;

  /**
   * Resolved on each get(), so each service receives whatever client the provider yields at that
   * time.
   */
  public final Provider<PaymetricsTokenizationClient> paymetricsTokenizationClientProvider;

  public PaymetricsTokenizationServiceFactory(NetworkModule module,
      Provider<PaymetricsTokenizationClient> paymetricsTokenizationClientProvider) {
    this.module = module;
    this.paymetricsTokenizationClientProvider = paymetricsTokenizationClientProvider;
  }

  @Override
  public PaymetricsTokenizationService get() {
    // One call means one client resolution and one module call; no service is cached.
    return providePaymetricsTokenizationService(module, paymetricsTokenizationClientProvider.get());
  }

  public static PaymetricsTokenizationServiceFactory create(NetworkModule module,
      Provider<PaymetricsTokenizationClient> paymetricsTokenizationClientProvider) {
    return new PaymetricsTokenizationServiceFactory(module, paymetricsTokenizationClientProvider);
  }

  public static PaymetricsTokenizationService providePaymetricsTokenizationService(NetworkModule instance,
      PaymetricsTokenizationClient client) {
    // A null service throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPaymetricsTokenizationService(client));
  }
}
