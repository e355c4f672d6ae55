package app.di;

import app.storage2.LocalStorage;

/**
 * Supplies LocalStorage through the auth module's provideAuthManager, given the AuthSelector.
 * LoginSessionManagerFactory takes LocalStorage as a dependency.
 */
public final class LocalStorageFactory implements aq.d_2 {
    public final AuthModule module;
    public final aq.h_2 authSelectorProvider;

    public LocalStorageFactory(AuthModule module, aq.h_2 authSelectorProvider) {
        this.module = module;
        this.authSelectorProvider = authSelectorProvider;
    }

    public static LocalStorageFactory create(AuthModule module, aq.h_2 authSelectorProvider) {
        return new LocalStorageFactory(module, authSelectorProvider);
    }

    public static LocalStorage provideLocalStorage(AuthModule module, AuthModule.AuthSelector authSelectorProvider) {
        return (LocalStorage) aq.g_2.d(module.provideAuthManager(authSelectorProvider));
    }

    @Override
    public LocalStorage get() {
        // The selector is resolved again on every call.
        return provideLocalStorage(this.module, (AuthModule.AuthSelector) this.authSelectorProvider.get());
    }
}
