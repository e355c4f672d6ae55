/*
 * Bundles the serializer factory, the keystore encryptor and the Base64 encoder into one
 * EncryptionComponents for DeviceIdManager.
 */
package app.common

class KeyStoreEncryptionManager(
    moshiSerializerFactory: MoshiSerializerFactory,
    keyStoreEncryptor: KeyStoreEncryptor,
    base64Encoder: Base64Encoder
) {

    val encryptionHelper = EncryptionComponents(moshiSerializerFactory, keyStoreEncryptor, base64Encoder)
}
