package app.di;

import app.remote.api.PharmacyService;
import app.common.KeyStoreEncryptionManager;
import app.common.PreferenceStore;
import app.coroutine.ScopedCoroutineOwner;
import app.network2.SessionInterceptor;
import app.storage2.LocalStorage;

import com.fentero.core.data.local.cache.LoginCache;

import okhttp3.OkHttpClient;

/**
 * Builds a LoginSessionManager from eight dependencies. Each get() resolves every provider again
 * and asks the module again, so any sharing of instances must come from the providers or the
 * module.
 */
public final class LoginSessionManagerFactory implements aq.d_2 {
    public final ServiceModule module;
    public final aq.h_2 preferenceStoreProvider;
    public final aq.h_2 pharmacyServiceProvider;
    public final aq.h_2 sessionInterceptorProvider;
    public final aq.h_2 okHttpProvider;
    public final aq.h_2 localStorageProvider;
    public final aq.h_2 loginCacheProvider;
    public final aq.h_2 scopedCoroutineOwnerProvider;
    public final aq.h_2 keyStoreProvider;

    /**
     * Providers are stored unresolved, so no dependency is fetched at construction, only when
     * get() runs.
     */
    public LoginSessionManagerFactory(ServiceModule module, aq.h_2 preferenceStoreProvider, aq.h_2 pharmacyServiceProvider, aq.h_2 sessionInterceptorProvider, aq.h_2 okHttpProvider, aq.h_2 localStorageProvider, aq.h_2 loginCacheProvider, aq.h_2 scopedCoroutineOwnerProvider, aq.h_2 keyStoreProvider) {
        this.module = module;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.pharmacyServiceProvider = pharmacyServiceProvider;
        this.sessionInterceptorProvider = sessionInterceptorProvider;
        this.okHttpProvider = okHttpProvider;
        this.localStorageProvider = localStorageProvider;
        this.loginCacheProvider = loginCacheProvider;
        this.scopedCoroutineOwnerProvider = scopedCoroutineOwnerProvider;
        this.keyStoreProvider = keyStoreProvider;
    }

    public static LoginSessionManagerFactory create(ServiceModule module, aq.h_2 preferenceStoreProvider, aq.h_2 pharmacyServiceProvider, aq.h_2 sessionInterceptorProvider, aq.h_2 okHttpProvider, aq.h_2 localStorageProvider, aq.h_2 loginCacheProvider, aq.h_2 scopedCoroutineOwnerProvider, aq.h_2 keyStoreProvider) {
        return new LoginSessionManagerFactory(module, preferenceStoreProvider, pharmacyServiceProvider, sessionInterceptorProvider, okHttpProvider, localStorageProvider, loginCacheProvider, scopedCoroutineOwnerProvider, keyStoreProvider);
    }

    /**
     * Arguments go to the module by position in the order received. LocalStorage arrives as
     * authServiceProvider and ScopedCoroutineOwner as coroutineCoordinatorProvider.
     */
    public static app.auth.LoginSessionManager provideLoginSessionManager(ServiceModule module, PreferenceStore preferenceStoreManager, PharmacyService apiServiceProvider, SessionInterceptor interceptorProvider, OkHttpClient okHttpProvider, LocalStorage authServiceProvider, LoginCache cacheProvider, ScopedCoroutineOwner coroutineCoordinatorProvider, KeyStoreEncryptionManager keyStoreProvider) {
        return (app.auth.LoginSessionManager) aq.g_2.d(module.provideLoginSessionManager(preferenceStoreManager, apiServiceProvider, interceptorProvider, okHttpProvider, authServiceProvider, cacheProvider, coroutineCoordinatorProvider, keyStoreProvider));
    }

    @Override
    public app.auth.LoginSessionManager get() {
        // Java evaluates arguments left to right, so the providers resolve in field order. A
        // provider bound to another type throws ClassCastException at its cast.
        return provideLoginSessionManager(this.module, (PreferenceStore) this.preferenceStoreProvider.get(), (PharmacyService) this.pharmacyServiceProvider.get(), (SessionInterceptor) this.sessionInterceptorProvider.get(), (OkHttpClient) this.okHttpProvider.get(), (LocalStorage) this.localStorageProvider.get(), (LoginCache) this.loginCacheProvider.get(), (ScopedCoroutineOwner) this.scopedCoroutineOwnerProvider.get(), (KeyStoreEncryptionManager) this.keyStoreProvider.get());
    }
}
