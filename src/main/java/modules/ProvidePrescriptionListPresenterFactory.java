/*
 * Assembles a PrescriptionListPresenter from three dependencies. get() fetches a RefillDispatcher,
 * a CheckoutActions and a PrescriptionListViewModel from the stored providers, in that order. It
 * passes them to providePrescriptionListPresenter and returns the result after a non-null check.
 * The factory holds only the module and the providers, so every get() repeats all three lookups
 * and the module call.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;
import app.prescription.PrescriptionListPresenter;
import app.prescription.PrescriptionListViewModel;
import app.valvarex.refill.RefillDispatcher;

/**
 * Supplies PrescriptionListPresenter through ProvidersModule.providePrescriptionListPresenter, as the component calls it.
 */
public final class ProvidePrescriptionListPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * All three providers are raw. get() casts refillDispatcherProvider to RefillDispatcher,
     * checkoutActionsProvider to CheckoutActions and viewModelProvider to
     * PrescriptionListViewModel.
     */
    public final dagger.internal.Provider refillDispatcherProvider;
    public final dagger.internal.Provider checkoutActionsProvider;
    public final dagger.internal.Provider viewModelProvider;

    public ProvidePrescriptionListPresenterFactory(ProvidersModule module, dagger.internal.Provider refillDispatcherProvider, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider viewModelProvider) {
        this.module = module;
        this.refillDispatcherProvider = refillDispatcherProvider;
        this.checkoutActionsProvider = checkoutActionsProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static ProvidePrescriptionListPresenterFactory create(ProvidersModule module, dagger.internal.Provider refillDispatcherProvider, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider viewModelProvider) {
        // Both create and the constructor take the providers in the same order as the module
        // method's parameters.
        return new ProvidePrescriptionListPresenterFactory(module, refillDispatcherProvider, checkoutActionsProvider, viewModelProvider);
    }

    public static PrescriptionListPresenter provide(ProvidersModule module, RefillDispatcher refillDispatcher, CheckoutActions checkoutActions, PrescriptionListViewModel viewModel) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers of provide never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionListPresenter(refillDispatcher, checkoutActions, viewModel));
    }

    @Override
    public PrescriptionListPresenter get() {
        // If a provider is bound to the wrong type, its cast throws ClassCastException before the
        // later providers are queried.
        return provide(this.module, (RefillDispatcher) this.refillDispatcherProvider.get(), (CheckoutActions) this.checkoutActionsProvider.get(), (PrescriptionListViewModel) this.viewModelProvider.get());
    }
}
