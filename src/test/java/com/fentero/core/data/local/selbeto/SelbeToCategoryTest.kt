/*
 * Tests how SelbeToCategoryResponse and SelbeToProductResponse become SelbeToCategory and
 * SelbeToProduct. The category name and each product's min and max quantity are copied. Nullable
 * strength and image URL are wrapped as Some or None. The BigDecimal metric size is rendered as
 * plain packageQuantity text.
 */
package com.fentero.core.data.local.selbeto

import app.result.None
import app.result.Some
import com.fentero.core.data.remote.selbeto.SelbeToCategoryResponse
import com.fentero.core.data.remote.selbeto.SelbeToProductResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class SelbeToCategoryTest {
    /**
     * Builds a product with a fixed id, names and dosage form, and with 1 and 4 as its last two
     * arguments, which surface as minQuantity and maxQuantity. metricSize is given as text so
     * tests can pass scaled or exponent forms.
     */
    private fun product(metricSize: String, strength: String? = null, imageUrl: String? = null) =
        SelbeToProductResponse("00000-0000-01", imageUrl, "Allergy Relief", "loratadine", strength, "tablet",
            BigDecimal(metricSize), 1, 4)

    @Test
    fun categoryMapsEachProductAndKeepsQuantityLimits() {
        val category = SelbeToCategory.from(
            SelbeToCategoryResponse("Allergy", "CASH", listOf(product("100.00", strength = "10 mg", imageUrl = "https://img")))
        )
        assertEquals("Allergy", category.categoryName)
        val mapped = category.products.single()
        // A metric size of 100.00 becomes 100, with the trailing zeros and the decimal point
        // dropped.
        assertEquals("100", mapped.packageQuantity)
        assertEquals(Some("10 mg"), mapped.strength)
        assertEquals(Some("https://img"), mapped.imageUrl)
        assertEquals(1, mapped.minQuantity)
        assertEquals(4, mapped.maxQuantity)
    }

    @Test
    fun packageSizeDropsTrailingZerosWithoutExponentAndMissingTextIsNone() {
        assertEquals("0.5", SelbeToProduct.from(product("0.50")).packageQuantity)
        // 1E+3 has a negative scale. It is written out as 1000, not in exponent form. In the same
        // way, 0.50 above loses its trailing zero and becomes 0.5.
        assertEquals("1000", SelbeToProduct.from(product("1E+3")).packageQuantity)
        val bare = SelbeToProduct.from(product("30"))
        // Null strength and imageUrl map to None, not Some(null).
        assertEquals(None, bare.strength)
        assertEquals(None, bare.imageUrl)
    }
}
