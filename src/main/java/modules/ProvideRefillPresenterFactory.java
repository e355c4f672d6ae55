/*
 * Builds a RefillPresenter from a ResourceProvider and a DialogManager. get() fetches each from
 * its stored provider, passes them to provideRefillPresenter, and returns the result after a
 * non-null check. Because nothing is cached, each get() calls both providers and the module again.
 */
package modules;

import app.di.ProvidersModule;
import com.fentero.patient.ui.dialog.DialogManager;
import data.ResourceProvider;
import refill.RefillPresenter;

/**
 * Supplies RefillPresenter through ProvidersModule.provideRefillPresenter, as the component calls it.
 */
public final class ProvideRefillPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * get() casts this to ResourceProvider and passes it first.
     */
    public final dagger.internal.Provider resourceProviderProvider;
    /**
     * get() casts this to DialogManager and passes it second.
     */
    public final dagger.internal.Provider dialogManagerProvider;

    public ProvideRefillPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider dialogManagerProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    public static ProvideRefillPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider dialogManagerProvider) {
        return new ProvideRefillPresenterFactory(module, resourceProviderProvider, dialogManagerProvider);
    }

    public static RefillPresenter provide(ProvidersModule module, ResourceProvider resourceProvider, DialogManager dialogManager) {
        // A null from the module throws NullPointerException here instead of being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRefillPresenter(resourceProvider, dialogManager));
    }

    @Override
    public RefillPresenter get() {
        // The ResourceProvider is fetched before the DialogManager, because Java evaluates
        // arguments left to right.
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get(), (DialogManager) this.dialogManagerProvider.get());
    }
}
