package modules;

import app.di.DomainModule;
import app.profile2.ProfileRepository;

/**
 * Supplies ProfileRepository through DomainModule.provideProfileRepository, as the component calls it.
 */
public final class RepositoryModule_ProvideProfileRepositoryFactory implements dagger.internal.Factory {
    public final DomainModule module;
    public final dagger.internal.Provider arg0Provider;

    public RepositoryModule_ProvideProfileRepositoryFactory(DomainModule module, dagger.internal.Provider arg0Provider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
    }

    public static RepositoryModule_ProvideProfileRepositoryFactory create(DomainModule module, dagger.internal.Provider arg0Provider) {
        return new RepositoryModule_ProvideProfileRepositoryFactory(module, arg0Provider);
    }

    public static ProfileRepository provideProfileRepository(DomainModule module, Object arg0) {
        return (ProfileRepository) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileRepository(arg0));
    }

    @Override
    public ProfileRepository get() {
        return provideProfileRepository(this.module, (Object) this.arg0Provider.get());
    }
}
