/*
 * Builds AuthModule.AuthSelector from an auth repository and a MockAuthClient, each pulled from a
 * provider stored at construction. get() resolves both on every call and delegates to the static
 * provideAuthSelector, which calls AuthModule.provideAuthSelector and throws NullPointerException
 * if that returns null. The selector is the input LocalStorageFactory takes.
 */
package app.di;

import auth.MockAuthClient;
import app.storage2.OktaAuthRepository;

public final class AuthSelectorFactory implements dagger.internal.Factory {
    public final AuthModule module;
    public final dagger.internal.Provider oktaAuthRepositoryProvider;
    public final dagger.internal.Provider mockAuthClientProvider;

    public AuthSelectorFactory(AuthModule module, dagger.internal.Provider oktaAuthRepositoryProvider, dagger.internal.Provider mockAuthClientProvider) {
        this.module = module;
        this.oktaAuthRepositoryProvider = oktaAuthRepositoryProvider;
        this.mockAuthClientProvider = mockAuthClientProvider;
    }

    public static AuthSelectorFactory create(AuthModule module, dagger.internal.Provider oktaAuthRepositoryProvider, dagger.internal.Provider mockAuthClientProvider) {
        return new AuthSelectorFactory(module, oktaAuthRepositoryProvider, mockAuthClientProvider);
    }

    public static AuthModule.AuthSelector provideAuthSelector(AuthModule module, OktaAuthRepository oktaAuthManagerProvider, MockAuthClient mockAuthManagerProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthSelector(oktaAuthManagerProvider, mockAuthManagerProvider));
    }

    @Override
    public AuthModule.AuthSelector get() {
        // The repository provider is called before the mock client provider, and both values are
        // cast at runtime because the providers are raw.
        return provideAuthSelector(this.module, (OktaAuthRepository) this.oktaAuthRepositoryProvider.get(), (MockAuthClient) this.mockAuthClientProvider.get());
    }
}
