package app.di;

import app.common.KeyStoreEncryptionManager;
import com.squareup.moshi.Moshi;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * Builds the KeyStoreEncryptionManager from KeyStoreModule. OrderStatusFactory takes this type
 * when it builds the ProfileRepository.
 */
public final class KeyStoreCipherFactory implements aq.d_2<KeyStoreEncryptionManager> {
    public final KeyStoreModule component;
    public final aq.h_2<KeyGenerator> keyGeneratorProvider;
    public final aq.h_2<KeyStore> keyStoreProvider;
    public final aq.h_2<Moshi> moshiProvider;

    public KeyStoreCipherFactory(KeyStoreModule keyStoreModule, aq.h_2<KeyGenerator> keyGeneratorProvider, aq.h_2<KeyStore> keyStoreProvider, aq.h_2<Moshi> moshiProvider) {
        this.component = keyStoreModule;
        this.keyGeneratorProvider = keyGeneratorProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.moshiProvider = moshiProvider;
    }

    public static KeyStoreCipherFactory create(KeyStoreModule keyStoreModule, aq.h_2<KeyGenerator> keyGeneratorProvider, aq.h_2<KeyStore> keyStoreProvider, aq.h_2<Moshi> moshiProvider) {
        return new KeyStoreCipherFactory(keyStoreModule, keyGeneratorProvider, keyStoreProvider, moshiProvider);
    }

    /**
     * Argument order is KeyGenerator, KeyStore, Moshi, matching createEncryptedKeyStore.
     */
    public static KeyStoreEncryptionManager provideKeyStoreCipher(KeyStoreModule keyStoreModule, KeyGenerator keyGenerator, KeyStore keyStore, Moshi moshi) {
        return (KeyStoreEncryptionManager) aq.g_2.d(keyStoreModule.createEncryptedKeyStore(keyGenerator, keyStore, moshi));
    }

    /**
     * All three providers are read on every call in that order. A failure in one skips the rest
     * and the module call.
     */
    @Override
    public KeyStoreEncryptionManager get() {
        return provideKeyStoreCipher(this.component, this.keyGeneratorProvider.get(), this.keyStoreProvider.get(), this.moshiProvider.get());
    }
}
