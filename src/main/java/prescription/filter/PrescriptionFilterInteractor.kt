/*
 * Wraps a prescription filter cache so each of its three filter lists (categories, member person
 * numbers, pharmacy types) can be read or replaced on its own, and passes through the profile's
 * member list. A snapshot of the cache is taken once at construction and kept unchanged, so
 * callers can compare it with the current data to see whether anything changed since. Every setter
 * writes a whole new data object and copies the other two lists from the current cache.
 */
package prescription.filter

import app.profile2.ProfileRepository
import com.fentero.core.data.local.cache.PrescriptionFilterCache
import com.fentero.core.data.local.cache.PrescriptionFilterCacheData
import com.fentero.core.data.local.prescription.CategoryFilter
import com.fentero.core.data.local.prescription.PharmacyTypeFilter
import com.fentero.core.data.local.profile.Member

/**
 * This interactor is responsible for loading the cached data once in getting values from them.
 */
class PrescriptionFilterInteractor(
    prescriptionFilterCache: PrescriptionFilterCache,
    profileRepository: ProfileRepository) {

    private val cache = prescriptionFilterCache
    private val profileRepo = profileRepository
    /**
     * Read once when the interactor is built and never updated, so it stays the baseline for
     * change detection even after the setters write new data. An empty cache becomes an object
     * with all three lists null.
     */
    private val initialCacheData = prescriptionFilterCache.getOrNull() ?: PrescriptionFilterCacheData(null, null, null)

    fun getCategoryFilters(): List<CategoryFilter>? {
        return cache.getOrNull()?.categoryFilters
    }

    fun getCacheDataOrEmpty(): PrescriptionFilterCacheData {
        return cache.getOrNull() ?: PrescriptionFilterCacheData(null, null, null)
    }

    fun getInitialCacheData(): PrescriptionFilterCacheData {
        return this.initialCacheData
    }

    fun setCategoryFilters(categories: List<CategoryFilter>?) {
        // The member and pharmacy type lists are read back from the cache so they survive. A null
        // argument clears only the category list.
        cache.set(PrescriptionFilterCacheData(
            categoryFilters = categories,
            memberPersonNumberFilters = cache.getOrNull()?.memberPersonNumberFilters,
            pharmacyTypeFilters = cache.getOrNull()?.pharmacyTypeFilters
        ))
    }

    fun getMembers() : List<Member> {
        return profileRepo.getMembers()
    }

    fun getMemberFilters(): List<String>? {
        return cache.getOrNull()?.memberPersonNumberFilters
    }

    fun setMemberFilters(memberIdFilters: List<String>?) {
        cache.set(PrescriptionFilterCacheData(
            categoryFilters = cache.getOrNull()?.categoryFilters,
            memberPersonNumberFilters = memberIdFilters,
            pharmacyTypeFilters = cache.getOrNull()?.pharmacyTypeFilters
        ))
    }

    fun getPharmacyTypeFilters(): List<PharmacyTypeFilter>? {
        return cache.getOrNull()?.pharmacyTypeFilters
    }

    fun setPharmacyTypeFilters(pharmacyTypeFilters: List<PharmacyTypeFilter>?) {
        cache.set(PrescriptionFilterCacheData(
            categoryFilters = cache.getOrNull()?.categoryFilters,
            memberPersonNumberFilters = cache.getOrNull()?.memberPersonNumberFilters,
            pharmacyTypeFilters = pharmacyTypeFilters
        ))
    }
}
