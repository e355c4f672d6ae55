package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.storage2.OktaAuthRepository;

/**
 * Needs only the AuthModule; get() passes the stored module to the static provideClient.
 */
public final class ClientFactory2 implements Factory {
    public final AuthModule module;

    public ClientFactory2(AuthModule module) {
        this.module = module;
    }

    public static ClientFactory2 create(AuthModule module) {
        return new ClientFactory2(module);
    }

    public static OktaAuthRepository provideClient(AuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOktaManager());
    }

    @Override
    public OktaAuthRepository get() {
        return provideClient(module);
    }
}
