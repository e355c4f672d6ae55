/*
 * Supplies a javax.crypto.KeyGenerator from BiometricModule.createKeyGenerator, which takes no
 * arguments. get() just forwards the stored module to the static method.
 */
package app.di;

import javax.crypto.KeyGenerator;

public final class KeyGeneratorFactory implements dagger.internal.Factory<KeyGenerator> {
    public final BiometricModule component;

    public KeyGeneratorFactory(BiometricModule biometricModule) {
        this.component = biometricModule;
    }

    public static KeyGeneratorFactory create(BiometricModule biometricModule) {
        return new KeyGeneratorFactory(biometricModule);
    }

    public static KeyGenerator provideKeyGenerator(BiometricModule biometricModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(biometricModule.createKeyGenerator());
    }

    @Override
    public KeyGenerator get() {
        // Calls createKeyGenerator on every invocation and rejects a null result; no generator is
        // kept here.
        return provideKeyGenerator(this.component);
    }
}
