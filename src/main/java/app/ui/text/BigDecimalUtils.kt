/*
 * Null-safe BigDecimal addition and comparisons, where a null operand gives false or leaves the
 * value unchanged, plus a Boolean to letter mapping.
 */
package app.ui.text

import java.math.BigDecimal

fun BigDecimal.isInteger(): Boolean {
    // toInt drops any fraction, so 2.5 fails the check; compareTo ignores scale, so 2.00 passes.
    val a = BigDecimal.valueOf(this.toInt().toLong())
    return a.compareTo(this) == 0
}

fun BigDecimal.isNotInteger(): Boolean = !this.isInteger()

fun BigDecimal.addNullable(b: BigDecimal?): BigDecimal {
    return b?.let { add(it) } ?: this
}

fun BigDecimal.isEqualTo(b: BigDecimal?): Boolean {
    return b?.let { this.compareTo(it) == 0 } ?: false
}

fun BigDecimal.isGreaterThan(b: BigDecimal?): Boolean {
    return b?.let { this.compareTo(it) == 1 } ?: false
}

fun BigDecimal.isLessThan(b: BigDecimal?): Boolean {
    return b?.let { this.compareTo(it) == -1 } ?: false
}

fun Boolean.toYesNo(): String {
    return if (this) "y" else "n"
}
