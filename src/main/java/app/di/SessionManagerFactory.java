package app.di;

import app.payment.savingscards.PaymentMethodRepository;
import payment.CreditCardEncryptionRepository;
import app.profile2.ProfileRepository;
import app.coroutine.ScopedCoroutineOwner;
import app.savingscards.DraveRioRepository;
import app.remote.api.PharmacyService;
import app.analytics.FeatureFlags;

/**
 * Wires seven dependencies into PaymentMethodRepository through ServiceModule.providePaymentMethodRepository.
 * The field names do not match the types read from them, so the casts in get() decide what each
 * provider must supply.
 */
public final class SessionManagerFactory implements dagger.internal.Factory {
  public final ServiceModule appModule;

  public final dagger.internal.Provider configProvider;

  public final dagger.internal.Provider clockProvider;

  public final dagger.internal.Provider tokenProvider;

  public final dagger.internal.Provider storageProvider;

  public final dagger.internal.Provider loggerProvider;

  public final dagger.internal.Provider httpProvider;

  public final dagger.internal.Provider analyticsProvider;

  public SessionManagerFactory(ServiceModule appModule, dagger.internal.Provider configProvider,
      dagger.internal.Provider clockProvider, dagger.internal.Provider tokenProvider,
      dagger.internal.Provider storageProvider, dagger.internal.Provider loggerProvider,
      dagger.internal.Provider httpProvider, dagger.internal.Provider analyticsProvider) {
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
   * clockProvider itself is handed to DoubleCheck.lazy and is not read with get() on this line.
   */
  @Override
  public PaymentMethodRepository get() {
    return provideSessionManager(appModule, (PharmacyService) configProvider.get(), dagger.internal.DoubleCheck.lazy(clockProvider), (CreditCardEncryptionRepository) tokenProvider.get(), (FeatureFlags) storageProvider.get(), (DraveRioRepository) loggerProvider.get(), (ProfileRepository) httpProvider.get(), (ScopedCoroutineOwner) analyticsProvider.get());
  }

  public static SessionManagerFactory create(ServiceModule appModule,
      dagger.internal.Provider configProvider,
      dagger.internal.Provider clockProvider, dagger.internal.Provider tokenProvider,
      dagger.internal.Provider storageProvider, dagger.internal.Provider loggerProvider,
      dagger.internal.Provider httpProvider,
      dagger.internal.Provider analyticsProvider) {
    return new SessionManagerFactory(appModule, configProvider, clockProvider, tokenProvider, storageProvider, loggerProvider, httpProvider, analyticsProvider);
  }

  /**
   * Parameters named storage, logger and config carry FeatureFlags, DraveRioRepository and
   * ProfileRepository. Keep the argument order, not the names, aligned with providePaymentMethodRepository.
   */
  public static PaymentMethodRepository provideSessionManager(ServiceModule instance,
      PharmacyService configSource, dagger.Lazy clock,
      CreditCardEncryptionRepository tokenService, FeatureFlags storage, DraveRioRepository logger,
      ProfileRepository config, ScopedCoroutineOwner appScope) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePaymentMethodRepository(configSource, clock, tokenService, storage, logger, config, appScope));
  }
}
