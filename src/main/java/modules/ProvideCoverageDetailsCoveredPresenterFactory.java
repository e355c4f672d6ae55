/*
 * Builds a MeldeRelCoverageCoveredPresenter by passing CheckoutActions, resolved from its stored
 * provider, to ProvidersModule.provideCoverageDetailsCoveredPresenter. A null result is rejected,
 * and each get() requests a new presenter.
 */
package modules;

import app.di.ProvidersModule;
import app.analytics.CheckoutActions;
import melderel.MeldeRelCoverageCoveredPresenter;

/**
 * Supplies MeldeRelCoverageCoveredPresenter through ProvidersModule.provideCoverageDetailsCoveredPresenter, as the component calls it.
 */
public final class ProvideCoverageDetailsCoveredPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Must yield a CheckoutActions; the cast in get() fails with ClassCastException otherwise.
     */
    public final dagger.internal.Provider checkoutActionsProvider;

    public ProvideCoverageDetailsCoveredPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static ProvideCoverageDetailsCoveredPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new ProvideCoverageDetailsCoveredPresenterFactory(module, checkoutActionsProvider);
    }

    public static MeldeRelCoverageCoveredPresenter provide(ProvidersModule module, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoverageDetailsCoveredPresenter(checkoutActions));
    }

    @Override
    public MeldeRelCoverageCoveredPresenter get() {
        // No presenter is kept: the provider and the module are both called again each time.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
