/*
 * Hands out a new MoshiSerializer on each call, all sharing the same Moshi instance.
 */
package app.common

import app.result.Serializer
import app.result.SerializerFactory
import com.squareup.moshi.Moshi

class MoshiSerializerFactory(private val moshi: Moshi) : SerializerFactory {
    override fun create(): Serializer {
        return MoshiSerializer(moshi)
    }
}
