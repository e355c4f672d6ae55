/*
 * Builds a MeldeRelDoctorSearchPresenter whose only input is a ResourceProvider, which is fetched
 * from the stored provider and handed to ProvidersModule.provideDoctorSearchPresenter. get fetches
 * the dependency, and the static provide makes the module call and checks its result.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import app.melderel.MeldeRelDoctorSearchPresenter;

/**
 * Supplies MeldeRelDoctorSearchPresenter through ProvidersModule.provideDoctorSearchPresenter, as the component calls it.
 */
public final class ProvideDoctorSearchPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Read only inside get, never in the constructor, so building this object does not build the
     * dependency.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideDoctorSearchPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideDoctorSearchPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideDoctorSearchPresenterFactory(module, resourceProviderProvider);
    }

    public static MeldeRelDoctorSearchPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        // A null from the module becomes an exception here and does not reach the injection site.
        return (MeldeRelDoctorSearchPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDoctorSearchPresenter(resourceProvider));
    }

    @Override
    public MeldeRelDoctorSearchPresenter get() {
        // Two calls to get make two module calls and, unless the module reuses one, give two
        // presenters.
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
