package modules;

import app.di.NetworkModule;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;

/**
 * Supplies Object through NetworkModule.providePaymentRetrofit, as the component calls it.
 */
public final class PaymentRetrofitFactory implements dagger.internal.Factory {
    public final NetworkModule module;
    public final dagger.internal.Provider moshiProviderProvider;
    public final dagger.internal.Provider okHttpClientProviderProvider;

    public PaymentRetrofitFactory(NetworkModule module, dagger.internal.Provider moshiProviderProvider, dagger.internal.Provider okHttpClientProviderProvider) {
        this.module = module;
        this.moshiProviderProvider = moshiProviderProvider;
        this.okHttpClientProviderProvider = okHttpClientProviderProvider;
    }

    public static PaymentRetrofitFactory create(NetworkModule module, dagger.internal.Provider moshiProviderProvider, dagger.internal.Provider okHttpClientProviderProvider) {
        return new PaymentRetrofitFactory(module, moshiProviderProvider, okHttpClientProviderProvider);
    }

    public static Object providePaymentRetrofit(NetworkModule module, Moshi moshiProvider, OkHttpClient okHttpClientProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentRetrofit(moshiProvider, okHttpClientProvider));
    }

    @Override
    public Object get() {
        return providePaymentRetrofit(this.module, (Moshi) this.moshiProviderProvider.get(), (OkHttpClient) this.okHttpClientProviderProvider.get());
    }
}
