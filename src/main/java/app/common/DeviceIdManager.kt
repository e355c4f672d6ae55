/*
 * Keeps a per-device id encrypted in preferences, using the components held by
 * KeyStoreEncryptionManager. The id is serialized to JSON and encrypted with the keystore key, and
 * both the IV and the ciphertext are encoded before saving. getDeviceId first runs
 * reencryptStoredId to move any plain id into encrypted form, then decrypts the stored pair.
 * getOrCreateDeviceId falls back to a new random UUID when that yields an empty string.
 */
package app.common

import app.result.EncryptionData
import app.result.Err
import app.result.Ok
import app.result.CryptoResultFactory
import timber.log.Timber
import java.util.UUID

class DeviceIdManager(
    private val sharedPreferencesManager: PreferenceStore,
    private val keyStoreEncryptionManager: KeyStoreEncryptionManager
) {

    // Moves a device id that is still stored in plain form into the encrypted storage
    fun reencryptStoredId() {
        // A non-empty plain id means it has not yet been moved into encrypted form. If encryption
        // fails, it stays in place and is retried on the next getDeviceId call.
        val existingEncryptedId = sharedPreferencesManager.getDeviceId()
        if (existingEncryptedId.isNotEmpty()) {
            val components = keyStoreEncryptionManager.encryptionHelper
            val result: CryptoResultFactory<Exception, EncryptionData<Any, Any>> = try {
                val serialized = components.serializerFactory.create().serialize(existingEncryptedId, String::class.java)
                val encrypted = components.encryptor.encrypt(serialized)
                Ok(
                    EncryptionData(
                        components.encoder.encode(encrypted.key),
                        components.encoder.encode(encrypted.data)
                    )
                )
            } catch (e: Exception) {
                Err(e)
            }
            when (result) {
                is Err -> Timber.e("Device id encryption error with: $result")
                is Ok -> {
                    // The plain copy is cleared only after encryption has succeeded.
                    sharedPreferencesManager.clearDeviceId()
                    sharedPreferencesManager.saveEncryptedDeviceId(result.value)
                }
            }
        }
    }

    /**
     * Any decryption error also gives an empty id, so a new UUID is then stored in place of the
     * unreadable one. The new id is returned even if storing it failed.
     */
    fun getOrCreateDeviceId(): String {
        val existingId = getDeviceId()
        return if (existingId.isNotEmpty()) {
            existingId
        } else {
            val newId = UUID.randomUUID().toString()
            storeDeviceId(newId)
            newId
        }
    }

    fun getDeviceId(): String {
        reencryptStoredId()

        val encryptedData = sharedPreferencesManager.getEncryptedDeviceId()
        // The stored key field holds the encoded IV and the data field holds the encoded
        // ciphertext, matching what storeDeviceId saves.
        val data = encryptedData.data as String
        val key = encryptedData.key as String
        val components = keyStoreEncryptionManager.encryptionHelper
        val result: CryptoResultFactory<Exception, Any> = try {
            val decoded = EncryptionData(
                components.encoder.decode(key),
                components.encoder.decode(data)
            )
            val decrypted = components.encryptor.decrypt(decoded)
            // Deserializing undoes the JSON quoting added by serialize, giving back the plain id
            // string.
            Ok(components.serializerFactory.create().deserialize(decrypted, String::class.java))
        } catch (e: Exception) {
            Err(e)
        }
        return when (result) {
            is Err -> {
                Timber.e("Device id decryption error with: $result.value")
                ""
            }
            is Ok -> result.value as String
        }
    }

    fun storeDeviceId(deviceId: String) {
        val components = keyStoreEncryptionManager.encryptionHelper
        val result: CryptoResultFactory<Exception, EncryptionData<Any, Any>> = try {
            val serialized = components.serializerFactory.create().serialize(deviceId, String::class.java)
            val encrypted = components.encryptor.encrypt(serialized)
            Ok(
                EncryptionData(
                    components.encoder.encode(encrypted.key),
                    components.encoder.encode(encrypted.data)
                )
            )
        } catch (e: Exception) {
            Err(e)
        }
        when (result) {
            is Err -> Timber.e("Device id encryption error with: $result")
            is Ok -> sharedPreferencesManager.saveEncryptedDeviceId(result.value)
        }
    }
}
