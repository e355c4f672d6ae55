/*
 * Converts values to and from JSON text with a Moshi adapter for the given class. deserialize
 * requires a String and rejects a JSON null with IllegalArgumentException.
 */
package app.common

import app.result.Serializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class MoshiSerializer(private val moshi: Moshi) : Serializer {
    override fun serialize(data: Any, klass: Class<out Any>): String {
        val adapter = (moshi.adapter(klass) as JsonAdapter<Any>)
        return adapter.toJson(data)
    }

    override fun deserialize(data: Any, klass: Class<out Any>): Any {
        // The cast to String selects the String overload below rather than calling this method
        // again.
        return deserialize(data as String, klass)
    }

    fun deserialize(
        data: String,
        klass: Class<out Any>
    ): Any {
        return moshi.adapter(klass).fromJson(data)
            ?: throw IllegalArgumentException("Cannot deserialize $data")
    }
}
