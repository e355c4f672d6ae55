/*
 * Builds a DocumentPresenter from CheckoutActions through
 * ProvidersModule.provideDocumentPresenter. get reads CheckoutActions from the stored provider
 * each time and delegates to the static provide, which the component can also call with its own
 * value.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;
import documents.DocumentPresenter;

/**
 * Supplies DocumentPresenter through ProvidersModule.provideDocumentPresenter, as the component calls it.
 */
public final class DocumentPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;

    public DocumentPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static DocumentPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new DocumentPresenterFactory(module, checkoutActionsProvider);
    }

    /**
     * A null from the module raises NullPointerException via checkNotNullFromProvides.
     */
    public static DocumentPresenter provide(ProvidersModule module, CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDocumentPresenter(checkoutActions));
    }

    /**
     * No presenter is kept, so each call yields whatever the module returns for that call.
     */
    @Override
    public DocumentPresenter get() {
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
