/*
 * Supplies PickerCallbacks built from a BaseActivity and a PaymentMethodRepository via
 * MainActivityModule.createPaymentMethodPresenter. get() resolves the activity, then the
 * repository, and delegates to the static providePickerCallbacks, which rejects a null module
 * result with NullPointerException.
 */
package app.di;

import app.payment.savingscards.PaymentMethodRepository;
import com.fentero.patient.ui.BaseActivity;

public final class PickerCallbacksFactory implements dagger.internal.Factory {
    public final MainActivityModule module;
    public final dagger.internal.Provider uiProvider;
    public final dagger.internal.Provider paymentMethodRepositoryProvider;

    /**
     * uiProvider must yield a BaseActivity and paymentMethodRepositoryProvider a
     * PaymentMethodRepository. The raw types let a swap compile, so it fails only at the casts in
     * get().
     */
    public PickerCallbacksFactory(MainActivityModule module, dagger.internal.Provider uiProvider, dagger.internal.Provider paymentMethodRepositoryProvider) {
        this.module = module;
        this.uiProvider = uiProvider;
        this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
    }

    public static PickerCallbacksFactory create(MainActivityModule module, dagger.internal.Provider uiProvider, dagger.internal.Provider paymentMethodRepositoryProvider) {
        return new PickerCallbacksFactory(module, uiProvider, paymentMethodRepositoryProvider);
    }

    public static app.cart.review.PickerCallbacks providePickerCallbacks(MainActivityModule module, BaseActivity ui, PaymentMethodRepository repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPaymentMethodPresenter(ui, repository));
    }

    @Override
    public app.cart.review.PickerCallbacks get() {
        return providePickerCallbacks(this.module, (BaseActivity) this.uiProvider.get(), (PaymentMethodRepository) this.paymentMethodRepositoryProvider.get());
    }
}
