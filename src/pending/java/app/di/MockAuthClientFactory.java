package app.di;

import app.remote.api.MemberApi;
import auth.MockAuthClient;

/**
 * Supplies the MockAuthClient from MemberApi via provideMockAuthManager. AuthSelectorFactory takes
 * a MockAuthClient alongside the Okta repository.
 */
public final class MockAuthClientFactory implements aq.d_2 {
    public final AuthModule module;
    public final aq.h_2 memberApiProvider;

    public MockAuthClientFactory(AuthModule module, aq.h_2 memberApiProvider) {
        this.module = module;
        this.memberApiProvider = memberApiProvider;
    }

    public static MockAuthClientFactory create(AuthModule module, aq.h_2 memberApiProvider) {
        return new MockAuthClientFactory(module, memberApiProvider);
    }

    public static MockAuthClient provideMockAuthClient(AuthModule module, MemberApi memberApiProvider) {
        return (MockAuthClient) aq.g_2.d(module.provideMockAuthManager(memberApiProvider));
    }

    @Override
    public MockAuthClient get() {
        // MemberApi is fetched again on every call.
        return provideMockAuthClient(this.module, (MemberApi) this.memberApiProvider.get());
    }
}
