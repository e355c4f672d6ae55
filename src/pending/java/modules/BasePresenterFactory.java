/*
 * Builds a BasePresenter on demand by reading one value from each of two providers and passing
 * both to ProvidersModule.provideBasePresenter. The instance keeps the module and the two
 * providers, and get is the only place they are read. The static provide does the module call and
 * the null check, so a caller that already holds both values can skip the providers.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;
import app.idcard2.BasePresenter;

/**
 * Supplies BasePresenter through ProvidersModule.provideBasePresenter, as the component calls it.
 */
public final class BasePresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Its value reaches the module typed only as Object, so this class checks nothing about it.
     */
    public final dagger.internal.Provider arg0Provider;
    public final dagger.internal.Provider checkoutActionsProvider;

    public BasePresenterFactory(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static BasePresenterFactory create(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider checkoutActionsProvider) {
        return new BasePresenterFactory(module, arg0Provider, checkoutActionsProvider);
    }

    public static BasePresenter provide(ProvidersModule module, Object arg0, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides throws when the module returns null, so a null presenter never
        // reaches the caller.
        return (BasePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBasePresenter(arg0, checkoutActions));
    }

    @Override
    public BasePresenter get() {
        // Each call reads both providers again and calls the module again; nothing here keeps an
        // earlier presenter.
        return provide(this.module, (Object) this.arg0Provider.get(), (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
