package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;

/**
 * Supplies Object through ProvidersModule.provideAddressPresenter, as the component calls it.
 */
public final class AddressPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;

    public AddressPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static AddressPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new AddressPresenterFactory(module, checkoutActionsProvider);
    }

    public static Object provideAddressPresenter(ProvidersModule module, CheckoutActions checkoutActions) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAddressPresenter(checkoutActions));
    }

    @Override
    public Object get() {
        return provideAddressPresenter(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
