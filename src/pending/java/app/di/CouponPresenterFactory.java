package app.di;



/**
 * Supplies Object through ProvidersModule.provideCouponPresenter, as the component calls it.
 */
public final class CouponPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;

    public CouponPresenterFactory(ProvidersModule module) {
        this.module = module;
    }

    public static CouponPresenterFactory create(ProvidersModule module) {
        return new CouponPresenterFactory(module);
    }

    public static Object provide(ProvidersModule module) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCouponPresenter());
    }

    @Override
    public Object get() {
        return provide(this.module);
    }
}
