/*
 * Loads SelbeTo product details and per-member product categories from the pharmacy service,
 * caching categories in SelbeToCache as one map keyed by member. fetchCategories checks that map
 * first and calls the service only for a member with no entry. The fresh list is converted, stored
 * under the member and written back as a whole map. Product details are never cached.
 */
package app.data.selbeto

import com.fentero.core.data.local.cache.SelbeToCache
import com.fentero.core.data.local.cache.SelbeToCacheData
import com.fentero.core.data.local.selbeto.SelbeToCategory
import com.fentero.core.data.local.selbeto.SelbeToProduct
import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.selbeto.SelbeToCategoryResponse
import com.fentero.core.data.remote.selbeto.SelbeToProductDetailsResponse
import app.core.error.CallResult
import app.remote.api.PharmacyService

class SelbeToRepository(
    private val expressScriptsPatientService: PharmacyService,
    private val selbeToCache: SelbeToCache
) {

    /**
     * Quantity defaults to the product's minimum quantity, and every request sends the product NDC
     * with the fixed CASH value.
     */
    suspend fun fetchProductDetails(
        patientId: String,
        product: SelbeToProduct,
        quantity: Int = product.run { minQuantity }
    ) = expressScriptsPatientService.fetchPagedActivity(
        patientId,
        product.ndc,
        "CASH",
        quantity
    )
        .map { mapProductDetails(it!!) }

    // Cached categories are returned without a remote call
    suspend fun fetchCategories(member: Member) =
        if (member !in memberCategories) expressScriptsPatientService.fetchRefillPage(
            member.personNumber,
            null,
            null
        )
            .map { it.orEmpty() mappedTo member }
        else CallResult.Success(memberCategories[member].orEmpty())


    private infix fun List<SelbeToCategoryResponse>.mappedTo(member: Member) =
        map(SelbeToCategory::from).also { mappedCategories ->
            // One map instance, so the entry added here is the one that gets cached
            val categories = memberCategories
            categories[member] = mappedCategories
            selbeToCache.set(SelbeToCacheData(categories))
        }
            .run { CallResult.Success(this) }

    /**
     * Each read copies the cached map, or starts an empty one, so edits reach the cache only
     * through an explicit set.
     */
    private val memberCategories
        get() = selbeToCache.getOrNull()?.memberProductCategoriesMap?.toMutableMap() ?: mutableMapOf()

    companion object {
        private fun mapProductDetails(productDetailsResponse: SelbeToProductDetailsResponse) =
            productDetailsResponse
                .run(SelbeToProductDetails::from)
                .run { CallResult.Success(this) }
    }
}
