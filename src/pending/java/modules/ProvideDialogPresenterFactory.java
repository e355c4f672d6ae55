package modules;

import app.di.ProvidersModule;
import common.DispatcherProvider;
import presentation.DialogPresenter;

/**
 * Supplies DialogPresenter through ProvidersModule.provideDialogPresenter, as the component calls it.
 */
public final class ProvideDialogPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideDialogPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideDialogPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideDialogPresenterFactory(module, dispatcherProviderProvider);
    }

    public static DialogPresenter provide(ProvidersModule module, DispatcherProvider dispatcherProvider) {
        return (DialogPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDialogPresenter(dispatcherProvider));
    }

    @Override
    public DialogPresenter get() {
        return provide(this.module, (DispatcherProvider) this.dispatcherProviderProvider.get());
    }
}
