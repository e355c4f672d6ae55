/*
 * Assembles a BenefitsRepository from six dependencies held as raw providers. get() resolves them
 * in a fixed order and casts each to the parameter type of the static provideBenefitsRepository.
 * That method forwards them unchanged to DomainModule.provideBenefitsRepository and null-checks
 * the result, and it can also be called directly with values already resolved.
 */
package modules;

import account.balance.AccountBalanceViewModel;
import app.di.DomainModule;
import benefits.BenefitsRepository;
import config.FeatureToggles;
import session.SessionManager;
import storage.ProfileStore;

/**
 * Supplies BenefitsRepository through DomainModule.provideBenefitsRepository, as the component calls it.
 */
public final class RepositoryModule_ProvideBenefitsRepositoryFactory implements dagger.internal.Factory {
    public final DomainModule module;
    public final dagger.internal.Provider sessionManagerProvider;
    public final dagger.internal.Provider serviceClientProvider;
    public final dagger.internal.Provider accountRepositoryProvider;
    public final dagger.internal.Provider featureTogglesProvider;
    /**
     * The one provider get() does not cast; whatever it yields is passed through as Object.
     */
    public final dagger.internal.Provider arg4Provider;
    public final dagger.internal.Provider profileStoreProvider;

    /**
     * Arguments are stored by position, so providers must arrive in the order sessionManager,
     * serviceClient, accountRepository, featureToggles, arg4, profileStore. Swapping two that
     * yield different types still compiles, but it fails with ClassCastException on the first
     * get().
     */
    public RepositoryModule_ProvideBenefitsRepositoryFactory(DomainModule module, dagger.internal.Provider sessionManagerProvider, dagger.internal.Provider serviceClientProvider, dagger.internal.Provider accountRepositoryProvider, dagger.internal.Provider featureTogglesProvider, dagger.internal.Provider arg4Provider, dagger.internal.Provider profileStoreProvider) {
        this.module = module;
        this.sessionManagerProvider = sessionManagerProvider;
        this.serviceClientProvider = serviceClientProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.arg4Provider = arg4Provider;
        this.profileStoreProvider = profileStoreProvider;
    }

    public static RepositoryModule_ProvideBenefitsRepositoryFactory create(DomainModule module, dagger.internal.Provider sessionManagerProvider, dagger.internal.Provider serviceClientProvider, dagger.internal.Provider accountRepositoryProvider, dagger.internal.Provider featureTogglesProvider, dagger.internal.Provider arg4Provider, dagger.internal.Provider profileStoreProvider) {
        return new RepositoryModule_ProvideBenefitsRepositoryFactory(module, sessionManagerProvider, serviceClientProvider, accountRepositoryProvider, featureTogglesProvider, arg4Provider, profileStoreProvider);
    }

    public static BenefitsRepository provideBenefitsRepository(DomainModule module, SessionManager sessionManager, retrofit2.Retrofit serviceClient, AccountBalanceViewModel accountRepository, FeatureToggles featureToggles, Object arg4, ProfileStore profileStore) {
        // The retrofit2.Retrofit client and the other values reach the module in the order they
        // arrive; a null module result becomes NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBenefitsRepository(sessionManager, serviceClient, accountRepository, featureToggles, arg4, profileStore));
    }

    @Override
    public BenefitsRepository get() {
        // Java evaluates these arguments left to right, so providers are queried in field order,
        // and a throw from one skips the later ones and the module call.
        return provideBenefitsRepository(this.module, (SessionManager) this.sessionManagerProvider.get(), (retrofit2.Retrofit) this.serviceClientProvider.get(), (AccountBalanceViewModel) this.accountRepositoryProvider.get(), (FeatureToggles) this.featureTogglesProvider.get(), this.arg4Provider.get(), (ProfileStore) this.profileStoreProvider.get());
    }
}
