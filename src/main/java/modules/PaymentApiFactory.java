/*
 * Produces the card tokenization service from a tokenization client. get() fetches the client from
 * the stored provider and hands it to the module's service-building method, then null-checks the
 * result. The static providePaymentApi performs the same step for a caller that already has a
 * client.
 */
package modules;

import app.di.NetworkModule;
import app.remote.api.PaymetricsTokenizationClient;
import app.remote.api.PaymetricsTokenizationService;

/**
 * Supplies the card tokenization service (the payment method repository's lazy service) through
 * NetworkModule.createPaymetricsTokenizationService, from the tokenization client.
 */
public final class PaymentApiFactory implements dagger.internal.Factory {
    public final NetworkModule module;
    /**
     * get() casts this provider's value to the tokenization client type, so it must yield that
     * client; any other object throws ClassCastException.
     */
    public final dagger.internal.Provider createnetworkModulemoshiProviderokHttpClProvider;

    public PaymentApiFactory(NetworkModule module, dagger.internal.Provider createnetworkModulemoshiProviderokHttpClProvider) {
        this.module = module;
        this.createnetworkModulemoshiProviderokHttpClProvider = createnetworkModulemoshiProviderokHttpClProvider;
    }

    public static PaymentApiFactory create(NetworkModule module, dagger.internal.Provider createnetworkModulemoshiProviderokHttpClProvider) {
        return new PaymentApiFactory(module, createnetworkModulemoshiProviderokHttpClProvider);
    }

    public static PaymetricsTokenizationService providePaymentApi(NetworkModule module, PaymetricsTokenizationClient createnetworkModulemoshiProviderokHttpCl) {
        // A null from the module becomes a NullPointerException here rather than a null service
        // reaching its users.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPaymetricsTokenizationService(createnetworkModulemoshiProviderokHttpCl));
    }

    @Override
    public PaymetricsTokenizationService get() {
        // Each call resolves the client again and asks the module for a new service; no instance
        // is kept by this factory.
        return providePaymentApi(this.module, (PaymetricsTokenizationClient) this.createnetworkModulemoshiProviderokHttpClProvider.get());
    }
}
