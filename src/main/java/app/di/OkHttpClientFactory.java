/*
 * Assembles the OkHttpClient by passing the session, analytics, auth-error and force-upgrade
 * interceptors, plus a generic network interceptor, to NetworkModule.okHttpClient. The instance
 * form resolves all of them from its providers on each get(), in the order the module method
 * declares them. The static form then null-checks the client. RestClientFactory and
 * ServiceClientFactory take an OkHttpClient provider, so a client from here can feed both the
 * AuthService and the Retrofit they build.
 */
package app.di;

import com.fentero.patient.data.remote.AnalyticsInterceptor;
import com.fentero.patient.data.remote.ForceUpgradeInterceptor;

import app.network2.AuthErrorInterceptor;
import app.network2.SessionInterceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from NetworkModule and five interceptor providers, the last of which is
 * typed okhttp3.Interceptor (the network interceptor ThemeFactory builds).
 */
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    /**
     * Module whose okHttpClient method builds the client.
     */
    public final NetworkModule component;
    /**
     * This provider and the analytics, auth-error and force-upgrade providers below are each read
     * exactly once per get().
     */
    public final dagger.internal.Provider<SessionInterceptor> sessionInterceptorProvider;
    public final dagger.internal.Provider<AnalyticsInterceptor> analyticsInterceptorProvider;
    public final dagger.internal.Provider<AuthErrorInterceptor> authErrorInterceptorProvider;
    public final dagger.internal.Provider<ForceUpgradeInterceptor> forceUpgradeInterceptorProvider;
    /**
     * Typed only as okhttp3.Interceptor, so any interceptor implementation fits here; it is passed
     * last to okHttpClient.
     */
    public final dagger.internal.Provider<okhttp3.Interceptor> networkInterceptorProvider;

    public OkHttpClientFactory(NetworkModule networkModule, dagger.internal.Provider<SessionInterceptor> sessionInterceptorProvider, dagger.internal.Provider<AnalyticsInterceptor> analyticsInterceptorProvider, dagger.internal.Provider<AuthErrorInterceptor> authErrorInterceptorProvider, dagger.internal.Provider<ForceUpgradeInterceptor> forceUpgradeInterceptorProvider, dagger.internal.Provider<okhttp3.Interceptor> networkInterceptorProvider) {
        this.component = networkModule;
        this.sessionInterceptorProvider = sessionInterceptorProvider;
        this.analyticsInterceptorProvider = analyticsInterceptorProvider;
        this.authErrorInterceptorProvider = authErrorInterceptorProvider;
        this.forceUpgradeInterceptorProvider = forceUpgradeInterceptorProvider;
        this.networkInterceptorProvider = networkInterceptorProvider;
    }

    public static OkHttpClientFactory create(NetworkModule networkModule, dagger.internal.Provider<SessionInterceptor> sessionInterceptorProvider, dagger.internal.Provider<AnalyticsInterceptor> analyticsInterceptorProvider, dagger.internal.Provider<AuthErrorInterceptor> authErrorInterceptorProvider, dagger.internal.Provider<ForceUpgradeInterceptor> forceUpgradeInterceptorProvider, dagger.internal.Provider<okhttp3.Interceptor> networkInterceptorProvider) {
        return new OkHttpClientFactory(networkModule, sessionInterceptorProvider, analyticsInterceptorProvider, authErrorInterceptorProvider, forceUpgradeInterceptorProvider, networkInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule, SessionInterceptor sessionInterceptor, AnalyticsInterceptor analyticsInterceptor, AuthErrorInterceptor authErrorInterceptor, ForceUpgradeInterceptor forceUpgradeInterceptor, okhttp3.Interceptor networkInterceptor) {
        // The argument order is fixed by okHttpClient's signature. How the interceptors are
        // ordered inside the built client is decided in NetworkModule, not here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.okHttpClient(sessionInterceptor, analyticsInterceptor, authErrorInterceptor, forceUpgradeInterceptor, networkInterceptor));
    }

    @Override
    public OkHttpClient get() {
        // All five providers are read before the module is called, so an exception from any
        // provider's get() stops the client from being built. No client is cached.
        return provideOkHttpClient(this.component, this.sessionInterceptorProvider.get(), this.analyticsInterceptorProvider.get(), this.authErrorInterceptorProvider.get(), this.forceUpgradeInterceptorProvider.get(), this.networkInterceptorProvider.get());
    }
}
