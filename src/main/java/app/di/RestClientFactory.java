/*
 * Builds the AuthService through NetworkModule.restClient from an OkHttpClient and a Moshi. On
 * each call, get() resolves both providers in that order and passes them to the static method,
 * which rejects a null service. ServiceClientFactory takes the same two inputs to build a
 * Retrofit.
 */
package app.di;

import app.remote.api.AuthService;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;

public final class RestClientFactory implements dagger.internal.Factory<AuthService> {
    public final NetworkModule component;
    public final dagger.internal.Provider<OkHttpClient> okHttpClientProvider;
    public final dagger.internal.Provider<Moshi> moshiProvider;

    public RestClientFactory(NetworkModule networkModule, dagger.internal.Provider<OkHttpClient> okHttpClientProvider, dagger.internal.Provider<Moshi> moshiProvider) {
        this.component = networkModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
    }

    public static RestClientFactory create(NetworkModule networkModule, dagger.internal.Provider<OkHttpClient> okHttpClientProvider, dagger.internal.Provider<Moshi> moshiProvider) {
        return new RestClientFactory(networkModule, okHttpClientProvider, moshiProvider);
    }

    public static AuthService provideRestClient(NetworkModule networkModule, OkHttpClient okHttpClient, Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.restClient(okHttpClient, moshi));
    }

    @Override
    public AuthService get() {
        // No AuthService is cached here; each call goes back through the module, unless the module
        // itself reuses one.
        return provideRestClient(this.component, this.okHttpClientProvider.get(), this.moshiProvider.get());
    }
}
