package app.di;

import auth.MockAuthClient;
import app.storage2.OktaAuthRepository;

/**
 * Supplies AuthModule.AuthSelector and hands it both the Okta repository and the mock client. Both
 * are resolved on every get(), whichever one the selector uses.
 */
public final class AuthSelectorFactory implements aq.d_2 {
    public final AuthModule module;
    public final aq.h_2 oktaAuthRepositoryProvider;
    public final aq.h_2 mockAuthClientProvider;

    public AuthSelectorFactory(AuthModule module, aq.h_2 oktaAuthRepositoryProvider, aq.h_2 mockAuthClientProvider) {
        this.module = module;
        this.oktaAuthRepositoryProvider = oktaAuthRepositoryProvider;
        this.mockAuthClientProvider = mockAuthClientProvider;
    }

    public static AuthSelectorFactory create(AuthModule module, aq.h_2 oktaAuthRepositoryProvider, aq.h_2 mockAuthClientProvider) {
        return new AuthSelectorFactory(module, oktaAuthRepositoryProvider, mockAuthClientProvider);
    }

    public static AuthModule.AuthSelector provideAuthSelector(AuthModule module, OktaAuthRepository oktaAuthManagerProvider, MockAuthClient mockAuthManagerProvider) {
        return (AuthModule.AuthSelector) aq.g_2.d(module.provideAuthSelector(oktaAuthManagerProvider, mockAuthManagerProvider));
    }

    @Override
    public AuthModule.AuthSelector get() {
        // Resolution order is the Okta repository first, then the mock client.
        return provideAuthSelector(this.module, (OktaAuthRepository) this.oktaAuthRepositoryProvider.get(), (MockAuthClient) this.mockAuthClientProvider.get());
    }
}
