/*
 * Holds a product's details as a Parcelable model that is built from the remote product-details
 * response. The companion `from` copies most fields directly. It wraps the strength, image URL and
 * uses text with `of`, turns the metric size into a plain string, and maps each monograph response
 * through `Monograph.from`.
 */
package com.fentero.core.data.local.selbeto

import android.os.Parcelable
import com.fentero.core.data.remote.cart.PricingType
import com.fentero.core.data.remote.selbeto.MonographResponse
import com.fentero.core.data.remote.selbeto.SelbeToProductDetailsResponse
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import app.result.Option
import app.result.OptionParceler
import app.result.of
import java.math.BigDecimal

/**
 * Each `Option<String>` field carries a `TypeParceler` with `OptionParceler`, so Parcelize can
 * write and read these values. A new `Option` field needs the same annotation.
 */
@Parcelize
data class SelbeToProductDetails(
    val personNumber: String,
    val pricingType: PricingType,
    val ndc: String,
    val productName: String,
    val chemicalName: String,
    @TypeParceler<Option<String>, OptionParceler>()
    val strength: Option<String>,
    val packageQuantity: String,
    val form: String,
    val price: BigDecimal,
    @TypeParceler<Option<String>, OptionParceler>()
    val imageUrl: Option<String>,
    @TypeParceler<Option<String>, OptionParceler>()
    val description: Option<String>,
    val monographs: List<Monograph>,
    val minQuantity: Int,
    val maxQuantity: Int
) : Parcelable {
    @Parcelize
    data class Monograph(
        val name: String,
        val details: String
    ) : Parcelable {
        companion object {
            /**
             * The response's `text` becomes `details`, while `name` is copied unchanged.
             */
            fun from(monographResponse: MonographResponse): Monograph =
                Monograph(
                    name = monographResponse.name,
                    details = monographResponse.text
                )
        }
    }

    companion object {
        /**
         * Named arguments make the order irrelevant, so `ndc` can be passed last. The quantity
         * limits are copied without any check that `minQuantity` is at most `maxQuantity`. For
         * `packageQuantity`, stripping zeros and using plain notation turns 30.00 into "30" and
         * 2.50 into "2.5". A value of 100.0 strips to 1E+2, which prints as "100" rather than in
         * scientific form.
         */
        fun from(selbeToProductDetailsResponse: SelbeToProductDetailsResponse): SelbeToProductDetails =
            SelbeToProductDetails(
                personNumber = selbeToProductDetailsResponse.personNumber,
                pricingType = selbeToProductDetailsResponse.pricingType,
                productName = selbeToProductDetailsResponse.productName,
                chemicalName = selbeToProductDetailsResponse.chemicalName,
                strength = of(selbeToProductDetailsResponse.strength),
                packageQuantity = selbeToProductDetailsResponse.metricSize.stripTrailingZeros().toPlainString(),
                form = selbeToProductDetailsResponse.form,
                price = selbeToProductDetailsResponse.price,
                imageUrl = of(selbeToProductDetailsResponse.productImageUrl),
                description = of(selbeToProductDetailsResponse.productUses),
                monographs = selbeToProductDetailsResponse.monographs.map { monographResponse ->
                    Monograph.from(
                        monographResponse
                    )
                },
                minQuantity = selbeToProductDetailsResponse.minQuantity,
                maxQuantity = selbeToProductDetailsResponse.maxQuantity,
                ndc = selbeToProductDetailsResponse.ndc
            )
    }
}
