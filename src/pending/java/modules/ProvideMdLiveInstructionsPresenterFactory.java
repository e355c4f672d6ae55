/*
 * Makes a MeldeRelMdLiveInstructionsPresenter by handing an AppSchedulers value to
 * ProvidersModule.provideMdLiveInstructionsPresenter. The constructor and create only store the
 * module and the provider. get reads the provider and delegates to the static provide, which does
 * the module call and the null check.
 */
package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import melderel.MeldeRelMdLiveInstructionsPresenter;

/**
 * Supplies MeldeRelMdLiveInstructionsPresenter through ProvidersModule.provideMdLiveInstructionsPresenter, as the component calls it.
 */
public final class ProvideMdLiveInstructionsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Its value is cast to AppSchedulers when get runs, so a wrong type fails there rather than at
     * construction.
     */
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideMdLiveInstructionsPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideMdLiveInstructionsPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideMdLiveInstructionsPresenterFactory(module, dispatcherProviderProvider);
    }

    public static MeldeRelMdLiveInstructionsPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider) {
        // A null result from the module is turned into an exception instead of being returned.
        return (MeldeRelMdLiveInstructionsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMdLiveInstructionsPresenter(dispatcherProvider));
    }

    @Override
    public MeldeRelMdLiveInstructionsPresenter get() {
        // No instance is kept, so every call yields whatever the module builds this time.
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get());
    }
}
