/*
 * Derives LocalStorage from the AuthModule.AuthSelector by calling AuthModule.provideAuthManager
 * with the selector its provider returns. get() resolves the selector on each call and delegates
 * to the static provideLocalStorage, which throws NullPointerException on a null module result.
 */
package app.di;

import app.storage2.LocalStorage;

public final class LocalStorageFactory implements dagger.internal.Factory {
    public final AuthModule module;
    public final dagger.internal.Provider authSelectorProvider;

    public LocalStorageFactory(AuthModule module, dagger.internal.Provider authSelectorProvider) {
        this.module = module;
        this.authSelectorProvider = authSelectorProvider;
    }

    public static LocalStorageFactory create(AuthModule module, dagger.internal.Provider authSelectorProvider) {
        return new LocalStorageFactory(module, authSelectorProvider);
    }

    public static LocalStorage provideLocalStorage(AuthModule module, AuthModule.AuthSelector authSelectorProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthManager(authSelectorProvider));
    }

    @Override
    public LocalStorage get() {
        return provideLocalStorage(this.module, (AuthModule.AuthSelector) this.authSelectorProvider.get());
    }
}
