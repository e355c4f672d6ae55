package modules;

import app.di.NetworkModule;

/**
 * Supplies Object through NetworkModule.providePaymentApi, as the component calls it.
 */
public final class PaymentApiFactory implements dagger.internal.Factory {
    public final NetworkModule module;
    public final dagger.internal.Provider createnetworkModulemoshiProviderokHttpClProvider;

    public PaymentApiFactory(NetworkModule module, dagger.internal.Provider createnetworkModulemoshiProviderokHttpClProvider) {
        this.module = module;
        this.createnetworkModulemoshiProviderokHttpClProvider = createnetworkModulemoshiProviderokHttpClProvider;
    }

    public static PaymentApiFactory create(NetworkModule module, dagger.internal.Provider createnetworkModulemoshiProviderokHttpClProvider) {
        return new PaymentApiFactory(module, createnetworkModulemoshiProviderokHttpClProvider);
    }

    public static Object providePaymentApi(NetworkModule module, Object createnetworkModulemoshiProviderokHttpCl) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentApi(createnetworkModulemoshiProviderokHttpCl));
    }

    @Override
    public Object get() {
        return providePaymentApi(this.module, (Object) this.createnetworkModulemoshiProviderokHttpClProvider.get());
    }
}
