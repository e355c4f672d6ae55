/*
 * Builds a MemberIdPresenterBase on each get(). The value of checkoutActionsProvider is cast to
 * CheckoutActions and passed with the stored ProvidersModule to the static provide, and nothing is
 * cached between calls.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.MemberIdPresenterBase;

/**
 * Supplies MemberIdPresenterBase through ProvidersModule.provideMemberIdPresenter, as the component calls it.
 */
public final class MemberIdPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;

    public MemberIdPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static MemberIdPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new MemberIdPresenterFactory(module, checkoutActionsProvider);
    }

    public static MemberIdPresenterBase provide(ProvidersModule module, CheckoutActions checkoutActions) {
        // The module method called here is provideSponsorPresenter. Its result passes the null
        // check and is then cast to MemberIdPresenterBase, so a result of any other type throws
        // ClassCastException here.
        return (MemberIdPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSponsorPresenter(checkoutActions));
    }

    @Override
    public MemberIdPresenterBase get() {
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
