/*
 * Builds a PrescriptionFilterPresenter from a CheckoutActions and a PrescriptionFilterInteractor.
 * get() queries the two stored providers and passes both values to
 * providePrescriptionFilterPresenter. It returns the result once checkNotNullFromProvides has
 * confirmed it is non-null. No presenter is retained, so each call yields whatever the module
 * returns at that moment.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;
import prescription.filter.PrescriptionFilterInteractor;
import prescription.filter.PrescriptionFilterPresenter;

/**
 * Supplies PrescriptionFilterPresenter through ProvidersModule.providePrescriptionFilterPresenter, as the component calls it.
 */
public final class ProvidePrescriptionFilterPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * get() casts this to CheckoutActions and passes it as the first module argument.
     */
    public final dagger.internal.Provider checkoutActionsProvider;
    /**
     * get() casts this to PrescriptionFilterInteractor and passes it as the second module
     * argument.
     */
    public final dagger.internal.Provider interactorProvider;

    public ProvidePrescriptionFilterPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider interactorProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
        this.interactorProvider = interactorProvider;
    }

    public static ProvidePrescriptionFilterPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider interactorProvider) {
        return new ProvidePrescriptionFilterPresenterFactory(module, checkoutActionsProvider, interactorProvider);
    }

    public static PrescriptionFilterPresenter provide(ProvidersModule module, CheckoutActions checkoutActions, PrescriptionFilterInteractor interactor) {
        // Throws NullPointerException if the module method returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionFilterPresenter(checkoutActions, interactor));
    }

    @Override
    public PrescriptionFilterPresenter get() {
        // The checkoutActions provider is called before the interactor provider, following Java's
        // left-to-right argument evaluation.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get(), (PrescriptionFilterInteractor) this.interactorProvider.get());
    }
}
