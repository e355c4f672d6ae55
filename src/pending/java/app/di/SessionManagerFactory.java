package app.di;

import app.payment.savingscards.PaymentMethodRepository;
import app.payment.savingscards.TokenizationService;
import app.profile2.ProfileRepository;
import app.coroutine.ScopedCoroutineOwner;
import app.remote.api.AuthService;
import app.remote.api.PharmacyService;
import app.analytics.FeatureFlags;

/**
 * Wires seven dependencies into PaymentMethodRepository through ServiceModule.provideEhGService.
 * The field names do not match the types read from them, so the casts in get() decide what each
 * provider must supply.
 */
public final class SessionManagerFactory implements aq.d_2 {
  public final ServiceModule appModule;

  public final aq.h_2 configProvider;

  public final aq.h_2 clockProvider;

  public final aq.h_2 tokenProvider;

  public final aq.h_2 storageProvider;

  public final aq.h_2 loggerProvider;

  public final aq.h_2 httpProvider;

  public final aq.h_2 analyticsProvider;

  public SessionManagerFactory(ServiceModule appModule, aq.h_2 configProvider,
      aq.h_2 clockProvider, aq.h_2 tokenProvider,
      aq.h_2 storageProvider, aq.h_2 loggerProvider,
      aq.h_2 httpProvider, aq.h_2 analyticsProvider) {
    this.appModule = appModule;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.tokenProvider = tokenProvider;
    this.storageProvider = storageProvider;
    this.loggerProvider = loggerProvider;
    this.httpProvider = httpProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in this order.
   * clockProvider itself is handed to aq.c_2.b and is not read with get() on this line.
   */
  @Override
  public PaymentMethodRepository get() {
    return provideSessionManager(appModule, (PharmacyService) configProvider.get(), aq.c_2.b(clockProvider), (TokenizationService) tokenProvider.get(), (FeatureFlags) storageProvider.get(), (AuthService) loggerProvider.get(), (ProfileRepository) httpProvider.get(), (ScopedCoroutineOwner) analyticsProvider.get());
  }

  public static SessionManagerFactory create(ServiceModule appModule,
      aq.h_2 configProvider,
      aq.h_2 clockProvider, aq.h_2 tokenProvider,
      aq.h_2 storageProvider, aq.h_2 loggerProvider,
      aq.h_2 httpProvider,
      aq.h_2 analyticsProvider) {
    return new SessionManagerFactory(appModule, configProvider, clockProvider, tokenProvider, storageProvider, loggerProvider, httpProvider, analyticsProvider);
  }

  /**
   * Parameters named storage, logger and config carry FeatureFlags, AuthService and
   * ProfileRepository. Keep the argument order, not the names, aligned with provideEhGService.
   */
  public static PaymentMethodRepository provideSessionManager(ServiceModule instance,
      PharmacyService configSource, zp.a_2 clock,
      TokenizationService tokenService, FeatureFlags storage, AuthService logger,
      ProfileRepository config, ScopedCoroutineOwner appScope) {
    return (PaymentMethodRepository) aq.g_2.d(instance.provideEhGService(configSource, clock, tokenService, storage, logger, config, appScope));
  }
}
