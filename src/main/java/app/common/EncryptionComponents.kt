/*
 * Bundles a serializer factory, encryptor and encoder into one holder.
 */
package app.common

import app.result.Encoder
import app.result.Encryptor
import app.result.SerializerFactory

class EncryptionComponents(val serializerFactory: SerializerFactory, val encryptor: Encryptor, val encoder: Encoder)
