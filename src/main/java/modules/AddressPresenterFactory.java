/*
 * Builds an AbstractAddressPresenter on demand. It pulls CheckoutActions from a provider and
 * passes them to ProvidersModule.provideAddressScreen. The component can use create plus get, or
 * call the static provideAddressPresenter directly when it already holds a CheckoutActions.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;
import com.fentero.patient.ui.address.AbstractAddressPresenter;

/**
 * Supplies the AbstractAddressPresenter the component asks for through ProvidersModule.provideAddressScreen.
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

    /**
     * Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null, so
     * callers never receive a null presenter.
     */
    public static AbstractAddressPresenter provideAddressPresenter(ProvidersModule module, CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAddressScreen(checkoutActions));
    }

    /**
     * Reads the provider again on every call, because this factory stores no presenter of its own.
     */
    @Override
    public AbstractAddressPresenter get() {
        return provideAddressPresenter(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
