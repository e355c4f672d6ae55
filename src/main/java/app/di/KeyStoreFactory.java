/*
 * Supplies a java.security.KeyStore from BiometricModule.createKeyStore with no other inputs.
 * get() forwards the stored module to the static method.
 */
package app.di;

import java.security.KeyStore;

public final class KeyStoreFactory implements dagger.internal.Factory<KeyStore> {
    public final BiometricModule component;

    public KeyStoreFactory(BiometricModule biometricModule) {
        this.component = biometricModule;
    }

    public static KeyStoreFactory create(BiometricModule biometricModule) {
        return new KeyStoreFactory(biometricModule);
    }

    public static KeyStore provideKeyStore(BiometricModule biometricModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(biometricModule.createKeyStore());
    }

    @Override
    public KeyStore get() {
        // No KeyStore is cached here, and a null from createKeyStore throws.
        return provideKeyStore(this.component);
    }
}
