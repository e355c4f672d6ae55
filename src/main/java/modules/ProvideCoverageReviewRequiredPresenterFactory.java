/*
 * Builds a MeldeRelCoverageReviewRequiredPresenter by passing CheckoutActions, fetched from its
 * stored provider, to ProvidersModule.provideCoverageReviewRequiredPresenter. A null result is
 * rejected, and a fresh presenter is requested on each get().
 */
package modules;

import app.di.ProvidersModule;
import app.analytics.CheckoutActions;
import melderel.MeldeRelCoverageReviewRequiredPresenter;

/**
 * Supplies MeldeRelCoverageReviewRequiredPresenter through ProvidersModule.provideCoverageReviewRequiredPresenter, as the component calls it.
 */
public final class ProvideCoverageReviewRequiredPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * get() casts this provider's value to CheckoutActions, so it must supply one.
     */
    public final dagger.internal.Provider checkoutActionsProvider;

    public ProvideCoverageReviewRequiredPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static ProvideCoverageReviewRequiredPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new ProvideCoverageReviewRequiredPresenterFactory(module, checkoutActionsProvider);
    }

    public static MeldeRelCoverageReviewRequiredPresenter provide(ProvidersModule module, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoverageReviewRequiredPresenter(checkoutActions));
    }

    @Override
    public MeldeRelCoverageReviewRequiredPresenter get() {
        // Each call resolves CheckoutActions again and goes back to the module; nothing is cached
        // in this factory.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
