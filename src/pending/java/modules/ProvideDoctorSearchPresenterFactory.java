package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import requestrx.DoctorSearchPresenter;

/**
 * Supplies DoctorSearchPresenter through ProvidersModule.provideDoctorSearchPresenter, as the component calls it.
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

    public static DoctorSearchPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return (DoctorSearchPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDoctorSearchPresenter(resourceProvider));
    }

    @Override
    public DoctorSearchPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
