/*
 * Builds a KeyStoreEncryptionManager through KeyStoreModule.createEncryptedKeyStore from a
 * KeyGenerator, a KeyStore and a Moshi instance. On each get() the three are pulled from providers
 * and passed in the module's order: generator, then store, then Moshi. The returned manager must
 * be non-null. OrderStatusFactory takes a provider of this same type.
 */
package app.di;

import app.common.KeyStoreEncryptionManager;
import com.squareup.moshi.Moshi;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

public final class KeyStoreCipherFactory implements dagger.internal.Factory<KeyStoreEncryptionManager> {
    /**
     * Module that owns createEncryptedKeyStore; it is fixed at construction.
     */
    public final KeyStoreModule component;
    public final dagger.internal.Provider<KeyGenerator> keyGeneratorProvider;
    public final dagger.internal.Provider<KeyStore> keyStoreProvider;
    public final dagger.internal.Provider<Moshi> moshiProvider;

    public KeyStoreCipherFactory(KeyStoreModule keyStoreModule, dagger.internal.Provider<KeyGenerator> keyGeneratorProvider, dagger.internal.Provider<KeyStore> keyStoreProvider, dagger.internal.Provider<Moshi> moshiProvider) {
        this.component = keyStoreModule;
        this.keyGeneratorProvider = keyGeneratorProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.moshiProvider = moshiProvider;
    }

    public static KeyStoreCipherFactory create(KeyStoreModule keyStoreModule, dagger.internal.Provider<KeyGenerator> keyGeneratorProvider, dagger.internal.Provider<KeyStore> keyStoreProvider, dagger.internal.Provider<Moshi> moshiProvider) {
        return new KeyStoreCipherFactory(keyStoreModule, keyGeneratorProvider, keyStoreProvider, moshiProvider);
    }

    public static KeyStoreEncryptionManager provideKeyStoreCipher(KeyStoreModule keyStoreModule, KeyGenerator keyGenerator, KeyStore keyStore, Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(keyStoreModule.createEncryptedKeyStore(keyGenerator, keyStore, moshi));
    }

    @Override
    public KeyStoreEncryptionManager get() {
        // Reads the KeyGenerator before the KeyStore to match createEncryptedKeyStore's signature.
        // Nothing is cached, so each call asks the module again.
        return provideKeyStoreCipher(this.component, this.keyGeneratorProvider.get(), this.keyStoreProvider.get(), this.moshiProvider.get());
    }
}
