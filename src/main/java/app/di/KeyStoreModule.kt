/*
 * Assembles a KeyStoreEncryptionManager from three parts: a Moshi-based serializer factory, an
 * encryptor over the given keystore and key generator, and a Base64 encoder.
 */
package app.di

import com.squareup.moshi.Moshi
import app.common.Base64Encoder
import app.common.KeyStoreEncryptionManager
import app.common.KeyStoreEncryptor
import app.common.MoshiSerializerFactory
import java.security.KeyStore
import javax.crypto.KeyGenerator

class KeyStoreModule {
    fun createEncryptedKeyStore(
        keyGenerator: KeyGenerator,
        keyStore: KeyStore,
        moshi: Moshi
    ): KeyStoreEncryptionManager {
        val serializerFactory = MoshiSerializerFactory(moshi)
        // The encryptor receives non-null keystore objects here, unlike createFingerprintAuth,
        // which accepts them as nullable.
        val keyStoreEncrypter = KeyStoreEncryptor(keyGenerator, keyStore)
        val keyStoreEncoder = Base64Encoder()

        return KeyStoreEncryptionManager(serializerFactory, keyStoreEncrypter, keyStoreEncoder)
    }
}
