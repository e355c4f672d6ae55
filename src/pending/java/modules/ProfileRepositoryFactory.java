/*
 * Supplies a ProfileRepository by taking a PatientService from the stored provider and passing it
 * to ServiceModule.provideProfileRepository. get and the static provideProfileRepository share
 * that path; get only adds the provider lookup and the cast.
 */
package modules;

import api.PatientService;
import app.di.ServiceModule;
import app.profile2.ProfileRepository;

/**
 * Supplies ProfileRepository through ServiceModule.provideProfileRepository, as the component calls it.
 */
public final class ProfileRepositoryFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    /**
     * Must yield a PatientService; the cast in get fails with ClassCastException if it yields
     * anything else.
     */
    public final dagger.internal.Provider patientServiceProviderProvider;

    public ProfileRepositoryFactory(ServiceModule module, dagger.internal.Provider patientServiceProviderProvider) {
        this.module = module;
        this.patientServiceProviderProvider = patientServiceProviderProvider;
    }

    public static ProfileRepositoryFactory create(ServiceModule module, dagger.internal.Provider patientServiceProviderProvider) {
        return new ProfileRepositoryFactory(module, patientServiceProviderProvider);
    }

    public static ProfileRepository provideProfileRepository(ServiceModule module, PatientService patientServiceProvider) {
        // checkNotNullFromProvides throws if the module returns null.
        return (ProfileRepository) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileRepository(patientServiceProvider));
    }

    @Override
    public ProfileRepository get() {
        // No instance is cached, so each call goes back to the provider and the module.
        return provideProfileRepository(this.module, (PatientService) this.patientServiceProviderProvider.get());
    }
}
