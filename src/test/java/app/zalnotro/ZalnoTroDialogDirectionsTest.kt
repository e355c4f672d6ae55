/*
 * Builds the covered dialog's directions with false and a null pharmacy name and reads them back
 * through the generated args class, expecting an empty pharmacy name instead of null.
 */
package app.zalnotro

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZalnoTroDialogDirectionsTest {

    @Test
    fun coveredDialogWithoutPharmacyNameOpens() {
        val args = ZalnoTroCoveredDialogFragmentArgs.fromBundle(ZalnoTroDialogDirections.coveredDialog(false, null).arguments)

        assertEquals("", args.pharmacyName)
    }
}
