/*
 * Makes the MockAuthClient by passing the MemberApi from its provider to
 * AuthModule.provideMockAuthManager. get() resolves the api on each call and routes through the
 * static provideMockAuthClient, where checkNotNullFromProvides turns a null module result into
 * NullPointerException.
 */
package app.di;

import app.remote.api.MemberApi;
import auth.MockAuthClient;

public final class MockAuthClientFactory implements dagger.internal.Factory {
    public final AuthModule module;
    public final dagger.internal.Provider memberApiProvider;

    public MockAuthClientFactory(AuthModule module, dagger.internal.Provider memberApiProvider) {
        this.module = module;
        this.memberApiProvider = memberApiProvider;
    }

    public static MockAuthClientFactory create(AuthModule module, dagger.internal.Provider memberApiProvider) {
        return new MockAuthClientFactory(module, memberApiProvider);
    }

    public static MockAuthClient provideMockAuthClient(AuthModule module, MemberApi memberApiProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMockAuthManager(memberApiProvider));
    }

    @Override
    public MockAuthClient get() {
        return provideMockAuthClient(this.module, (MemberApi) this.memberApiProvider.get());
    }
}
