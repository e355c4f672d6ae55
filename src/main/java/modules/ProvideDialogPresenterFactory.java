/*
 * Creates a DialogPresenter each time get() is called by fetching an AppSchedulers from the stored
 * provider and passing it to the module's provideDialogPresenter. The result is checked for null
 * before it is returned, and the factory keeps no presenter between calls.
 */
package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import presentation.DialogPresenter;

/**
 * Supplies DialogPresenter through ProvidersModule.provideDialogPresenter, as the component calls it.
 */
public final class ProvideDialogPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider; get() casts its value to AppSchedulers, so it must be bound to that type.
     */
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideDialogPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideDialogPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideDialogPresenterFactory(module, dispatcherProviderProvider);
    }

    public static DialogPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDialogPresenter(dispatcherProvider));
    }

    @Override
    public DialogPresenter get() {
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get());
    }
}
