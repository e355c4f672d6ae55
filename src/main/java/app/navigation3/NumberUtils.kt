package app.navigation3

import java.security.MessageDigest

object NumberUtils {

    fun lerp(
        a: Float,
        b: Float,
        t: Float,
    ): Float = (1 - t) * a + t * b

    /**
     * toInt truncates toward zero, so lerpInt(0, 5, 0.5) gives 2, not 3.
     */
    fun lerpInt(
        a: Int,
        b: Int,
        t: Float,
    ): Int = lerp(a.toFloat(), b.toFloat(), t).toInt()

    /**
     * Maps `value` that is in the range `[a, b]` to the range `[a2, b2]`
     */
    fun mapRange(
        a2: Float,
        b2: Float,
        a: Float,
        b: Float,
        value: Float,
    ): Float {
        if (a == b) {
            throw IllegalArgumentException("a2 cannot equal b2")
        }

        // Compute the inverse percentage represented by value where value is some percentage
        // in the range a to b. 0.0 represents a. 1.0 represents b.
        val ratio = b2 - a2
        // Example: mapping 5 from [0, 10] to [100, 200] gives 100 / 10 * 5 + 100 = 150.
        val percentage = ratio / (b - a)
        return percentage * (value - a) + a2
    }

    fun sha1Hex(input: String): String {
        val hashtext = StringBuffer()
        val md = MessageDigest.getInstance("SHA-1").digest(input.toByteArray())
        (0..<md.size).forEach {
            // %02x writes each byte as two lowercase hex digits, so a SHA-1 result is 40
            // characters.
            hashtext.append(String.format("%02x", md[it]))
        }
        return hashtext.toString()
    }
}
