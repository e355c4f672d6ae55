/*
 * Yields a RegistrationService by calling ServiceModule.provideRegistrationService with a
 * PharmacyService, a SessionInterceptor and FeatureFlags pulled from three providers. create and
 * the constructor just keep the module and the providers. get() reads each provider, casts its
 * value and calls the static provideAccountDeletionRepository, which rejects a null result.
 * Whether each get() returns a new service depends on the module method, not on this factory.
 */
package modules;

import app.analytics.FeatureFlags;
import app.di.ServiceModule;
import app.network2.SessionInterceptor;
import app.remote.api.PharmacyService;
import app.repository.RegistrationService;

/**
 * Supplies the RegistrationService the account deletion view model takes, through ServiceModule.provideRegistrationService.
 */
public final class AccountDeletionRepositoryFactory implements dagger.internal.Factory {
    /**
     * The module instance whose provideRegistrationService builds the service; every get() call
     * goes through this same module object.
     */
    public final ServiceModule module;
    public final dagger.internal.Provider patientServiceProviderProvider;
    public final dagger.internal.Provider configSourceProviderProvider;
    public final dagger.internal.Provider claimProviderProvider;

    public AccountDeletionRepositoryFactory(ServiceModule module, dagger.internal.Provider patientServiceProviderProvider, dagger.internal.Provider configSourceProviderProvider, dagger.internal.Provider claimProviderProvider) {
        this.module = module;
        this.patientServiceProviderProvider = patientServiceProviderProvider;
        this.configSourceProviderProvider = configSourceProviderProvider;
        this.claimProviderProvider = claimProviderProvider;
    }

    public static AccountDeletionRepositoryFactory create(ServiceModule module, dagger.internal.Provider patientServiceProviderProvider, dagger.internal.Provider configSourceProviderProvider, dagger.internal.Provider claimProviderProvider) {
        return new AccountDeletionRepositoryFactory(module, patientServiceProviderProvider, configSourceProviderProvider, claimProviderProvider);
    }

    public static RegistrationService provideAccountDeletionRepository(ServiceModule module, PharmacyService patientServiceProvider, SessionInterceptor configSourceProvider, FeatureFlags claimProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a missing service fails here rather than later where it is used.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRegistrationService(patientServiceProvider, configSourceProvider, claimProvider));
    }

    @Override
    public RegistrationService get() {
        // The providers are read in the module method's parameter order. Because the Provider
        // types are raw, a wrong binding only shows up as a ClassCastException at this call.
        return provideAccountDeletionRepository(this.module, (PharmacyService) this.patientServiceProviderProvider.get(), (SessionInterceptor) this.configSourceProviderProvider.get(), (FeatureFlags) this.claimProviderProvider.get());
    }
}
