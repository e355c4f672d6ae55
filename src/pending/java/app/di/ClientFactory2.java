package app.di;

import aq.d_2;
import aq.g_2;
import app.storage2.OktaAuthRepository;

/**
 * Needs only the AuthModule; get() passes the stored module to the static provideClient.
 */
public final class ClientFactory2 implements d_2 {
    public final AuthModule module;

    public ClientFactory2(AuthModule module) {
        this.module = module;
    }

    public static ClientFactory2 create(AuthModule module) {
        return new ClientFactory2(module);
    }

    public static OktaAuthRepository provideClient(AuthModule instance) {
        return g_2.d(instance.provideOktaManager());
    }

    @Override
    public OktaAuthRepository get() {
        return provideClient(module);
    }
}
