package app.di;

import com.fentero.patient.data.remote.AnalyticsInterceptor;
import com.fentero.patient.data.remote.ForceUpgradeInterceptor;

import app.network2.AuthErrorInterceptor;
import app.network2.SessionInterceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from NetworkModule and five interceptor providers, the last of which is
 * typed ta.b_2.
 */
public final class OkHttpClientFactory implements aq.d_2<OkHttpClient> {
    public final NetworkModule component;
    public final aq.h_2<SessionInterceptor> sessionInterceptorProvider;
    public final aq.h_2<AnalyticsInterceptor> analyticsInterceptorProvider;
    public final aq.h_2<AuthErrorInterceptor> authErrorInterceptorProvider;
    public final aq.h_2<ForceUpgradeInterceptor> forceUpgradeInterceptorProvider;
    public final aq.h_2<ta.b_2> networkInterceptorProvider;

    public OkHttpClientFactory(NetworkModule networkModule, aq.h_2<SessionInterceptor> sessionInterceptorProvider, aq.h_2<AnalyticsInterceptor> analyticsInterceptorProvider, aq.h_2<AuthErrorInterceptor> authErrorInterceptorProvider, aq.h_2<ForceUpgradeInterceptor> forceUpgradeInterceptorProvider, aq.h_2<ta.b_2> networkInterceptorProvider) {
        this.component = networkModule;
        this.sessionInterceptorProvider = sessionInterceptorProvider;
        this.analyticsInterceptorProvider = analyticsInterceptorProvider;
        this.authErrorInterceptorProvider = authErrorInterceptorProvider;
        this.forceUpgradeInterceptorProvider = forceUpgradeInterceptorProvider;
        this.networkInterceptorProvider = networkInterceptorProvider;
    }

    public static OkHttpClientFactory create(NetworkModule networkModule, aq.h_2<SessionInterceptor> sessionInterceptorProvider, aq.h_2<AnalyticsInterceptor> analyticsInterceptorProvider, aq.h_2<AuthErrorInterceptor> authErrorInterceptorProvider, aq.h_2<ForceUpgradeInterceptor> forceUpgradeInterceptorProvider, aq.h_2<ta.b_2> networkInterceptorProvider) {
        return new OkHttpClientFactory(networkModule, sessionInterceptorProvider, analyticsInterceptorProvider, authErrorInterceptorProvider, forceUpgradeInterceptorProvider, networkInterceptorProvider);
    }

    /**
     * Interceptors reach networkModule.okHttpClient in this order: session, analytics, auth error,
     * force upgrade, then networkInterceptor. The order they run in is decided there.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule, SessionInterceptor sessionInterceptor, AnalyticsInterceptor analyticsInterceptor, AuthErrorInterceptor authErrorInterceptor, ForceUpgradeInterceptor forceUpgradeInterceptor, ta.b_2 networkInterceptor) {
        return (OkHttpClient) aq.g_2.d(networkModule.okHttpClient(sessionInterceptor, analyticsInterceptor, authErrorInterceptor, forceUpgradeInterceptor, networkInterceptor));
    }

    /**
     * All five providers are read on every get(), left to right. An exception in one skips the
     * rest, and no client is built.
     */
    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(this.component, this.sessionInterceptorProvider.get(), this.analyticsInterceptorProvider.get(), this.authErrorInterceptorProvider.get(), this.forceUpgradeInterceptorProvider.get(), this.networkInterceptorProvider.get());
    }
}
