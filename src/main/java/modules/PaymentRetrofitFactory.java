/*
 * Creates the card tokenization client from a Moshi instance and a TokenizationConfig. get()
 * resolves both from the stored providers and passes them, in that order, to the module's
 * client-building method. It then rejects a null client.
 */
package modules;

import app.di.NetworkModule;
import com.squareup.moshi.Moshi;
import app.remote.api.PaymetricsTokenizationClient;
import tokenization.TokenizationConfig;

/**
 * Supplies the card tokenization client through NetworkModule.createPaymetricsTokenizationClient, from
 * Moshi and the tokenization config (the second provider must supply a TokenizationConfig).
 */
public final class PaymentRetrofitFactory implements dagger.internal.Factory {
    public final NetworkModule module;
    /**
     * Its value is cast to Moshi, which becomes the module's first argument.
     */
    public final dagger.internal.Provider moshiProviderProvider;
    /**
     * get() casts this provider's value to TokenizationConfig, so it must supply one; the module
     * receives it as the second argument.
     */
    public final dagger.internal.Provider okHttpClientProviderProvider;

    public PaymentRetrofitFactory(NetworkModule module, dagger.internal.Provider moshiProviderProvider, dagger.internal.Provider okHttpClientProviderProvider) {
        this.module = module;
        this.moshiProviderProvider = moshiProviderProvider;
        this.okHttpClientProviderProvider = okHttpClientProviderProvider;
    }

    public static PaymentRetrofitFactory create(NetworkModule module, dagger.internal.Provider moshiProviderProvider, dagger.internal.Provider okHttpClientProviderProvider) {
        return new PaymentRetrofitFactory(module, moshiProviderProvider, okHttpClientProviderProvider);
    }

    public static PaymetricsTokenizationClient providePaymentRetrofit(NetworkModule module, Moshi moshiProvider, TokenizationConfig okHttpClientProvider) {
        // checkNotNullFromProvides turns a null client from the module into a NullPointerException
        // at this point.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPaymetricsTokenizationClient(moshiProvider, okHttpClientProvider));
    }

    @Override
    public PaymetricsTokenizationClient get() {
        // The Moshi provider is called before the config provider because Java evaluates arguments
        // left to right; a new client is requested on each call.
        return providePaymentRetrofit(this.module, (Moshi) this.moshiProviderProvider.get(), (TokenizationConfig) this.okHttpClientProviderProvider.get());
    }
}
