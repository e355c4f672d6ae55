/*
 * Builds a value typed only as Object by passing an untyped argument and CheckoutActions, each
 * from its own provider, to ProvidersModule.provideVaccinationDetails. get reads both providers in
 * order and delegates to the static provideVaccinationDetails, which makes the module call and
 * rejects a null result.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;

/**
 * Supplies Object through ProvidersModule.provideVaccinationDetails, as the component calls it.
 */
public final class VaccinationDetailsFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Its value is passed as Object, so this class puts no type check on it.
     */
    public final dagger.internal.Provider getIdCardProviderProvider;
    /**
     * Read and cast to CheckoutActions only when get runs.
     */
    public final dagger.internal.Provider checkoutActionsProvider;

    public VaccinationDetailsFactory(ProvidersModule module, dagger.internal.Provider getIdCardProviderProvider, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.getIdCardProviderProvider = getIdCardProviderProvider;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static VaccinationDetailsFactory create(ProvidersModule module, dagger.internal.Provider getIdCardProviderProvider, dagger.internal.Provider checkoutActionsProvider) {
        return new VaccinationDetailsFactory(module, getIdCardProviderProvider, checkoutActionsProvider);
    }

    public static Object provideVaccinationDetails(ProvidersModule module, Object getIdCardProvider, CheckoutActions checkoutActions) {
        // A null from the module becomes an exception here instead of a null result.
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVaccinationDetails(getIdCardProvider, checkoutActions));
    }

    @Override
    public Object get() {
        // Each call reads both providers and calls the module again, so a new result may come back
        // every time.
        return provideVaccinationDetails(this.module, (Object) this.getIdCardProviderProvider.get(), (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
