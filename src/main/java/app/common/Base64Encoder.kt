/*
 * Adapts the Kotlin standard Base64 codec to the untyped Encoder interface: decode turns text into
 * bytes and encode turns bytes into text.
 */
package app.common

import app.result.Encoder
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
class Base64Encoder: Encoder {
    /**
     * A non-String input throws ClassCastException before any decoding.
     */
    override fun decode(input: Any): Any = decodeBase64(input as String)

    override fun encode(input: Any): Any = encodeBase64(input as ByteArray)

    fun decodeBase64(data: String): ByteArray = Base64.decode(data)

    fun encodeBase64(data: ByteArray): String = Base64.encode(data)
}
