package modules;

import app.di.ProvidersModule;
import com.fentero.patient.ui.mfa.MfaPresenter;
import data.ResourceProvider;

/**
 * Supplies MfaPresenter through ProvidersModule.provideMfaPresenter, as the component calls it.
 */
public final class ProvideMfaPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;
    public final dagger.internal.Provider arg1Provider;

    public ProvideMfaPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider arg1Provider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
        this.arg1Provider = arg1Provider;
    }

    public static ProvideMfaPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider arg1Provider) {
        return new ProvideMfaPresenterFactory(module, resourceProviderProvider, arg1Provider);
    }

    public static MfaPresenter provide(ProvidersModule module, ResourceProvider resourceProvider, Object arg1) {
        return (MfaPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMfaPresenter(resourceProvider, arg1));
    }

    @Override
    public MfaPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get(), (Object) this.arg1Provider.get());
    }
}
