/*
 * Builds an OktaAuthRepository from AuthModule alone, with no providers. Each get() calls
 * provideOktaManager on the stored module again, and the result is checked so that a null return
 * throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.storage2.OktaAuthRepository;

/**
 * Needs only the AuthModule; get() passes the stored module to the static provideOktaManager.
 */
public final class OktaAuthRepositoryFactory implements Factory {
    public final AuthModule module;

    public OktaAuthRepositoryFactory(AuthModule module) {
        this.module = module;
    }

    public static OktaAuthRepositoryFactory create(AuthModule module) {
        return new OktaAuthRepositoryFactory(module);
    }

    public static OktaAuthRepository provideOktaManager(AuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOktaManager());
    }

    @Override
    public OktaAuthRepository get() {
        // This factory keeps no instance, so any reuse of one repository across calls must come
        // from the module itself.
        return provideOktaManager(module);
    }
}
