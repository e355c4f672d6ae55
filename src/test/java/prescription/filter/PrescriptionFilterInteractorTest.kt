/*
 * Checks how the prescription filter interactor reads and writes the category, member and pharmacy
 * type sections of a shared PrescriptionFilterCache. The tests expect each setter to rewrite only
 * its own section. They also expect the interactor to keep a snapshot of the cache taken when it
 * is built, so comparing that snapshot with the current data shows whether there are unsaved
 * edits.
 */
package prescription.filter

import app.profile2.ProfileRepository
import com.fentero.core.data.local.cache.PrescriptionFilterCache
import com.fentero.core.data.local.cache.PrescriptionFilterCacheData
import com.fentero.core.data.local.prescription.CategoryFilter
import com.fentero.core.data.local.prescription.PharmacyTypeFilter
import com.fentero.core.data.local.profile.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PrescriptionFilterInteractorTest {

    /**
     * The fake profile returns no members, which leaves the filter values as the only input these
     * assertions vary.
     */
    private val profile = object : settingstest.FakeProfileRepository() {
        override fun getMembers(): List<Member> = emptyList()
    }

    @Test
    fun eachSetterRewritesOnlyItsOwnSection() {
        val cache = PrescriptionFilterCache()
        val interactor = PrescriptionFilterInteractor(cache, profile)

        interactor.setCategoryFilters(listOf(CategoryFilter.HIDDEN))
        interactor.setMemberFilters(listOf("01"))
        interactor.setPharmacyTypeFilters(listOf(PharmacyTypeFilter.RETAIL))
        // Passing null clears the member section again, and the other two sections must survive
        // it.
        interactor.setMemberFilters(null)

        // The constructor order is category, member, pharmacy type, matching the three setters
        // above.
        assertEquals(
            PrescriptionFilterCacheData(listOf(CategoryFilter.HIDDEN), null, listOf(PharmacyTypeFilter.RETAIL)),
            cache.get()
        )
    }

    @Test
    fun initialSnapshotShowsUnsavedEditsAndAnEmptyCacheReadsAsAllNull() {
        val cache = PrescriptionFilterCache()
        val interactor = PrescriptionFilterInteractor(cache, profile)
        // A fresh cache with nothing saved reads as all three sections null, not as a failure.
        assertEquals(PrescriptionFilterCacheData(null, null, null), interactor.getInitialCacheData())
        assertEquals(interactor.getInitialCacheData(), interactor.getCacheDataOrEmpty())
        assertNull(interactor.getCategoryFilters())

        interactor.setCategoryFilters(listOf(CategoryFilter.AUTOMATIC_REFILL))
        // The snapshot stays as it was while the current data now holds the new category, so the
        // two differ.
        assertNotEquals(interactor.getInitialCacheData(), interactor.getCacheDataOrEmpty())
        // a second interactor takes its snapshot from what the first one saved
        assertEquals(cache.get(), PrescriptionFilterInteractor(cache, profile).getInitialCacheData())
    }
}
