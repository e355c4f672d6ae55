package app.result

/** Encrypts a value into a key/data pair and decrypts such a pair back. */
interface Encryptor {
    fun encrypt(data: Any): EncryptionData<Any, Any>

    fun decrypt(encryptionData: EncryptionData<Any, Any>): Any
}
