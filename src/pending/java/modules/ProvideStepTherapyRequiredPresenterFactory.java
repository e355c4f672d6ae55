package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import melderel.StepTherapyRequiredPresenter;

/**
 * Supplies StepTherapyRequiredPresenter through ProvidersModule.provideStepTherapyRequiredPresenter, as the component calls it.
 */
public final class ProvideStepTherapyRequiredPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideStepTherapyRequiredPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideStepTherapyRequiredPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideStepTherapyRequiredPresenterFactory(module, resourceProviderProvider);
    }

    public static StepTherapyRequiredPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return (StepTherapyRequiredPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStepTherapyRequiredPresenter(resourceProvider));
    }

    @Override
    public StepTherapyRequiredPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
