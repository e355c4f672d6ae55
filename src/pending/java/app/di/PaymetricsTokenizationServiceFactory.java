package app.di;

import app.remote.api.PaymetricsTokenizationClient;
import app.remote.api.PaymetricsTokenizationService;
import aq.d_2;
import aq.g_2;
import aq.h_2;

/**
 * Depends on the client type produced by PaymetricsTokenizationClientFactory; the service comes
 * from the module's createPaymetricsTokenizationService.
 */
public final class PaymetricsTokenizationServiceFactory implements d_2<PaymetricsTokenizationService> {
  public final NetworkModule module;

  public final h_2<PaymetricsTokenizationClient> paymetricsTokenizationClientProvider;

  public PaymetricsTokenizationServiceFactory(NetworkModule module,
      h_2<PaymetricsTokenizationClient> paymetricsTokenizationClientProvider) {
    this.module = module;
    this.paymetricsTokenizationClientProvider = paymetricsTokenizationClientProvider;
  }

  /**
   * Resolves the client on every call and stores neither the client nor the service.
   */
  @Override
  public PaymetricsTokenizationService get() {
    return providePaymetricsTokenizationService(module, paymetricsTokenizationClientProvider.get());
  }

  public static PaymetricsTokenizationServiceFactory create(NetworkModule module,
      h_2<PaymetricsTokenizationClient> paymetricsTokenizationClientProvider) {
    return new PaymetricsTokenizationServiceFactory(module, paymetricsTokenizationClientProvider);
  }

  /**
   * Static, so a caller that already has a client can build the service directly.
   */
  public static PaymetricsTokenizationService providePaymetricsTokenizationService(NetworkModule instance,
      PaymetricsTokenizationClient client) {
    return g_2.d(instance.createPaymetricsTokenizationService(client));
  }
}
