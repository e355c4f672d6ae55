package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import app.melderel.MeldeRelBasePresenter2;

/**
 * Supplies MeldeRelBasePresenter2 through ProvidersModule.provideDoctorSearchPresenter, as the component calls it.
 */
public final class ProvideDoctorSearchPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideDoctorSearchPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideDoctorSearchPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideDoctorSearchPresenterFactory(module, resourceProviderProvider);
    }

    public static MeldeRelBasePresenter2 provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return (MeldeRelBasePresenter2) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDoctorSearchPresenter(resourceProvider));
    }

    @Override
    public MeldeRelBasePresenter2 get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
