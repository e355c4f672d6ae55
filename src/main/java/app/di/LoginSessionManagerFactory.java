/*
 * Builds the LoginSessionManager from eight dependencies: PreferenceStore, PharmacyService,
 * SessionInterceptor, OkHttpClient, LocalStorage, LoginCache, ScopedCoroutineOwner and
 * KeyStoreEncryptionManager. The constructor or create() keeps one raw provider per dependency
 * beside the ServiceModule. get() resolves all eight in that order and passes them to the static
 * provideLoginSessionManager, which forwards them unchanged to
 * ServiceModule.provideLoginSessionManager and throws NullPointerException if it returns null. No
 * result is stored, so each get() triggers a fresh module call.
 */
package app.di;

import app.remote.api.PharmacyService;
import app.common.KeyStoreEncryptionManager;
import app.common.PreferenceStore;
import app.coroutine.ScopedCoroutineOwner;
import app.network2.SessionInterceptor;
import app.storage2.LocalStorage;

import com.fentero.core.data.local.cache.LoginCache;

import okhttp3.OkHttpClient;

public final class LoginSessionManagerFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider preferenceStoreProvider;
    public final dagger.internal.Provider pharmacyServiceProvider;
    public final dagger.internal.Provider sessionInterceptorProvider;
    public final dagger.internal.Provider okHttpProvider;
    public final dagger.internal.Provider localStorageProvider;
    public final dagger.internal.Provider loginCacheProvider;
    public final dagger.internal.Provider scopedCoroutineOwnerProvider;
    public final dagger.internal.Provider keyStoreProvider;

    /**
     * Eight raw providers of the same type are taken by position. A mix-up, such as passing the
     * OkHttpClient provider in the interceptor slot, compiles and only surfaces as
     * ClassCastException in get().
     */
    public LoginSessionManagerFactory(ServiceModule module, dagger.internal.Provider preferenceStoreProvider, dagger.internal.Provider pharmacyServiceProvider, dagger.internal.Provider sessionInterceptorProvider, dagger.internal.Provider okHttpProvider, dagger.internal.Provider localStorageProvider, dagger.internal.Provider loginCacheProvider, dagger.internal.Provider scopedCoroutineOwnerProvider, dagger.internal.Provider keyStoreProvider) {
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

    public static LoginSessionManagerFactory create(ServiceModule module, dagger.internal.Provider preferenceStoreProvider, dagger.internal.Provider pharmacyServiceProvider, dagger.internal.Provider sessionInterceptorProvider, dagger.internal.Provider okHttpProvider, dagger.internal.Provider localStorageProvider, dagger.internal.Provider loginCacheProvider, dagger.internal.Provider scopedCoroutineOwnerProvider, dagger.internal.Provider keyStoreProvider) {
        return new LoginSessionManagerFactory(module, preferenceStoreProvider, pharmacyServiceProvider, sessionInterceptorProvider, okHttpProvider, localStorageProvider, loginCacheProvider, scopedCoroutineOwnerProvider, keyStoreProvider);
    }

    /**
     * Parameter names end in Provider but hold resolved objects, and the module receives them in
     * exactly this order. Callers that already hold the dependencies can use this without building
     * the factory.
     */
    public static app.auth.LoginSessionManager provideLoginSessionManager(ServiceModule module, PreferenceStore preferenceStoreManager, PharmacyService apiServiceProvider, SessionInterceptor interceptorProvider, OkHttpClient okHttpProvider, LocalStorage authServiceProvider, LoginCache cacheProvider, ScopedCoroutineOwner coroutineCoordinatorProvider, KeyStoreEncryptionManager keyStoreProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoginSessionManager(preferenceStoreManager, apiServiceProvider, interceptorProvider, okHttpProvider, authServiceProvider, cacheProvider, coroutineCoordinatorProvider, keyStoreProvider));
    }

    @Override
    public app.auth.LoginSessionManager get() {
        // Providers run left to right, so the PreferenceStore is resolved first and the
        // KeyStoreEncryptionManager last. An exception from any provider stops the build before
        // the module is called.
        return provideLoginSessionManager(this.module, (PreferenceStore) this.preferenceStoreProvider.get(), (PharmacyService) this.pharmacyServiceProvider.get(), (SessionInterceptor) this.sessionInterceptorProvider.get(), (OkHttpClient) this.okHttpProvider.get(), (LocalStorage) this.localStorageProvider.get(), (LoginCache) this.loginCacheProvider.get(), (ScopedCoroutineOwner) this.scopedCoroutineOwnerProvider.get(), (KeyStoreEncryptionManager) this.keyStoreProvider.get());
    }
}
