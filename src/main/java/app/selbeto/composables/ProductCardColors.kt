/*
 * Holds the three colors a product card uses for its name, detail text and placeholder icon.
 * equals, hashCode and toString are written by hand, so two instances with the same three colors
 * count as equal.
 */
package app.selbeto.composables

import androidx.compose.ui.graphics.Color

class ProductCardColors(
    val productNameColor: Color,
    val productDetailsColor: Color,
    val placeholderIconColor: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCardColors) return false

        if (productNameColor != other.productNameColor) return false
        if (productDetailsColor != other.productDetailsColor) return false
        if (placeholderIconColor != other.placeholderIconColor) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31, in the same order that equals compares them, so
     * equal instances give equal hashes.
     */
    override fun hashCode(): Int {
        var result = productNameColor.hashCode()
        result = 31 * result + productDetailsColor.hashCode()
        result = 31 * result + placeholderIconColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductCardColors(productNameColor=$productNameColor, productDetailsColor=$productDetailsColor, placeholderIconColor=$placeholderIconColor)"
    }
}
