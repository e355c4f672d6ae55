/*
 * Produces a retrofit2.Retrofit through NetworkModule.serviceClient. On every call, get() resolves
 * the OkHttpClient provider and then the Moshi provider, and hands both to the static method,
 * which null-checks the Retrofit.
 */
package app.di;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

/**
 * Builds the retrofit2.Retrofit from an OkHttpClient and Moshi. RestClientFactory takes the same two inputs.
 */
public final class ServiceClientFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
    public final NetworkModule component;
    /**
     * Client that serviceClient builds the Retrofit on; OkHttpClientFactory produces this type
     * from its interceptor providers.
     */
    public final dagger.internal.Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Supplies the Moshi passed second to serviceClient.
     */
    public final dagger.internal.Provider<Moshi> moshiProvider;

    public ServiceClientFactory(NetworkModule networkModule, dagger.internal.Provider<OkHttpClient> okHttpClientProvider, dagger.internal.Provider<Moshi> moshiProvider) {
        this.component = networkModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
    }

    public static ServiceClientFactory create(NetworkModule networkModule, dagger.internal.Provider<OkHttpClient> okHttpClientProvider, dagger.internal.Provider<Moshi> moshiProvider) {
        return new ServiceClientFactory(networkModule, okHttpClientProvider, moshiProvider);
    }

    public static retrofit2.Retrofit provideServiceClient(NetworkModule networkModule, OkHttpClient okHttpClient, Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.serviceClient(okHttpClient, moshi));
    }

    @Override
    public retrofit2.Retrofit get() {
        // Nothing is stored between calls, so each call asks the module for a Retrofit again.
        return provideServiceClient(this.component, this.okHttpClientProvider.get(), this.moshiProvider.get());
    }
}
