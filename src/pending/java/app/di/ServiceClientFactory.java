package app.di;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

/**
 * Builds the dw.y_2 from an OkHttpClient and Moshi. RestClientFactory takes the same two inputs.
 */
public final class ServiceClientFactory implements aq.d_2<dw.y_2> {
    public final NetworkModule component;
    public final aq.h_2<OkHttpClient> okHttpClientProvider;
    public final aq.h_2<Moshi> moshiProvider;

    public ServiceClientFactory(NetworkModule networkModule, aq.h_2<OkHttpClient> okHttpClientProvider, aq.h_2<Moshi> moshiProvider) {
        this.component = networkModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
    }

    public static ServiceClientFactory create(NetworkModule networkModule, aq.h_2<OkHttpClient> okHttpClientProvider, aq.h_2<Moshi> moshiProvider) {
        return new ServiceClientFactory(networkModule, okHttpClientProvider, moshiProvider);
    }

    public static dw.y_2 provideServiceClient(NetworkModule networkModule, OkHttpClient okHttpClient, Moshi moshi) {
        return (dw.y_2) aq.g_2.d(networkModule.serviceClient(okHttpClient, moshi));
    }

    /**
     * The OkHttpClient is fetched before Moshi on each call. If either get() throws, serviceClient
     * is not called.
     */
    @Override
    public dw.y_2 get() {
        return provideServiceClient(this.component, this.okHttpClientProvider.get(), this.moshiProvider.get());
    }
}
