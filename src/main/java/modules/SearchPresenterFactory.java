/*
 * Builds a SearchPresenter from a PrescriptionRepository and a ResourceProvider: get() resolves
 * both, then the static provide calls ProvidersModule.provideSearchPresenter with them and
 * null-checks the result.
 */
package modules;

import app.di.ProvidersModule;
import app.prescriptions.PrescriptionRepository;
import data.ResourceProvider;
import search.SearchPresenter;

/**
 * Supplies SearchPresenter through ProvidersModule.provideSearchPresenter, as the component calls it.
 */
public final class SearchPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Must yield a PrescriptionRepository; the cast in get() throws ClassCastException otherwise.
     */
    public final dagger.internal.Provider arg0Provider;
    public final dagger.internal.Provider resourceProviderProvider;

    public SearchPresenterFactory(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static SearchPresenterFactory create(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        return new SearchPresenterFactory(module, arg0Provider, resourceProviderProvider);
    }

    public static SearchPresenter provide(ProvidersModule module, PrescriptionRepository arg0, ResourceProvider resourceProvider) {
        // Throws NullPointerException if provideSearchPresenter returns null, so no null presenter
        // is handed out.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSearchPresenter(arg0, resourceProvider));
    }

    @Override
    public SearchPresenter get() {
        // The repository is resolved before the resource provider; nothing is cached between
        // calls.
        return provide(this.module, (PrescriptionRepository) this.arg0Provider.get(), (ResourceProvider) this.resourceProviderProvider.get());
    }
}
