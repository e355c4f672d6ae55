/*
 * Returns byteCount secure random bytes as lowercase hex, two characters per byte.
 */
package app.util2

import java.security.SecureRandom

object RandomHex {
    @JvmStatic
    fun randomHex(byteCount: Int): String {
        val bytes = ByteArray(byteCount)
        SecureRandom().nextBytes(bytes)

        return buildString {
            for (b in bytes) {
                val hex = b.toUByte().toString(16)
                // Pads single digits: byte 10 gives "a", written "0a"; byte -1 becomes 255, "ff".
                if (hex.length == 1) append('0')
                append(hex)
            }
        }
    }
}
