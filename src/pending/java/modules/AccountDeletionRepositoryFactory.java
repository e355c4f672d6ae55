package modules;

import api.PatientService;
import app.di.ServiceModule;
import config.ConfigSource;

/**
 * Supplies Object through ServiceModule.provideAccountDeletionRepository, as the component calls it.
 */
public final class AccountDeletionRepositoryFactory implements dagger.internal.Factory {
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

    public static Object provideAccountDeletionRepository(ServiceModule module, PatientService patientServiceProvider, ConfigSource configSourceProvider, Object claimProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountDeletionRepository(patientServiceProvider, configSourceProvider, claimProvider));
    }

    @Override
    public Object get() {
        return provideAccountDeletionRepository(this.module, (PatientService) this.patientServiceProviderProvider.get(), (ConfigSource) this.configSourceProviderProvider.get(), (Object) this.claimProviderProvider.get());
    }
}
