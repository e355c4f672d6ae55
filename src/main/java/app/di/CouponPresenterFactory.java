/*
 * Exposes ProvidersModule.provideDialogPresenterImpl as a Factory that needs nothing besides the
 * module; get() delegates to the static provide.
 */
package app.di;

import app.presentation.EvoucherPresenterBase;

/**
 * Supplies the coupon sheet's EvoucherPresenterBase through ProvidersModule.provideDialogPresenterImpl.
 */
public final class CouponPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;

    public CouponPresenterFactory(ProvidersModule module) {
        this.module = module;
    }

    public static CouponPresenterFactory create(ProvidersModule module) {
        return new CouponPresenterFactory(module);
    }

    public static EvoucherPresenterBase provide(ProvidersModule module) {
        // Each call invokes the module again and rejects a null result with NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDialogPresenterImpl());
    }

    @Override
    public EvoucherPresenterBase get() {
        return provide(this.module);
    }
}
