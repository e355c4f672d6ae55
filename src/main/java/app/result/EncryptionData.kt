/*
 * Immutable pair that holds a key with its data, and both type parameters are covariant.
 */
package app.result

data class EncryptionData<out A, out B>(
    val key: A,
    val data: B
)
