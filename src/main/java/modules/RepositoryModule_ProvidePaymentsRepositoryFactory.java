/*
 * Builds a PaymentsRepository from a SessionManager, an AccountBalanceViewModel and
 * FeatureToggles. Each is held as a raw provider. get() resolves all three, casts them and passes
 * them through the static providePaymentsRepository to DomainModule.providePaymentsRepository,
 * whose result is null-checked.
 */
package modules;

import account.balance.AccountBalanceViewModel;
import app.di.DomainModule;
import config.FeatureToggles;
import payments.PaymentsRepository;
import session.SessionManager;

/**
 * Supplies PaymentsRepository through DomainModule.providePaymentsRepository, as the component calls it.
 */
public final class RepositoryModule_ProvidePaymentsRepositoryFactory implements dagger.internal.Factory {
    public final DomainModule module;
    public final dagger.internal.Provider sessionManagerProvider;
    public final dagger.internal.Provider accountRepositoryProvider;
    public final dagger.internal.Provider featureTogglesProvider;

    /**
     * Providers are matched by position, so callers must pass them in the order session manager,
     * account, feature toggles; a mix-up shows up only as a ClassCastException in get().
     */
    public RepositoryModule_ProvidePaymentsRepositoryFactory(DomainModule module, dagger.internal.Provider sessionManagerProvider, dagger.internal.Provider accountRepositoryProvider, dagger.internal.Provider featureTogglesProvider) {
        this.module = module;
        this.sessionManagerProvider = sessionManagerProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.featureTogglesProvider = featureTogglesProvider;
    }

    public static RepositoryModule_ProvidePaymentsRepositoryFactory create(DomainModule module, dagger.internal.Provider sessionManagerProvider, dagger.internal.Provider accountRepositoryProvider, dagger.internal.Provider featureTogglesProvider) {
        return new RepositoryModule_ProvidePaymentsRepositoryFactory(module, sessionManagerProvider, accountRepositoryProvider, featureTogglesProvider);
    }

    public static PaymentsRepository providePaymentsRepository(DomainModule module, SessionManager sessionManager, AccountBalanceViewModel accountRepository, FeatureToggles featureToggles) {
        // Throws NullPointerException here if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentsRepository(sessionManager, accountRepository, featureToggles));
    }

    @Override
    public PaymentsRepository get() {
        // Arguments are evaluated left to right, so the session manager is resolved first, and if
        // any provider throws, the module is not called. Nothing is cached.
        return providePaymentsRepository(this.module, (SessionManager) this.sessionManagerProvider.get(), (AccountBalanceViewModel) this.accountRepositoryProvider.get(), (FeatureToggles) this.featureTogglesProvider.get());
    }
}
