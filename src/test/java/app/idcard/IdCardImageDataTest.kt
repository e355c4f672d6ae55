/*
 * Checks IdCardImageData built from a status, an index, a side and a bitmap. It covers the
 * combined status-and-side flags, the single and multi labels as string resources, and ordering by
 * index under both sort comparators.
 */
package app.idcard

import android.graphics.Bitmap
import app.common.UiText
import com.fentero.core.data.remote.idcard.SybeTroSide
import com.fentero.core.data.remote.idcard.SybeTroStatus
import com.fentero.patient.ui.sybetro.main.SybeTroSecondarySortComparator
import com.fentero.patient.ui.sybetro.main.SybeTroSortComparator
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdCardImageDataTest {
    /**
     * The image content is never inspected, so a 1x1 bitmap is enough.
     */
    private val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    /**
     * index defaults to 1; only the label and sort tests set it.
     */
    private fun card(status: SybeTroStatus, side: SybeTroSide, index: Int = 1) =
        IdCardImageData(status, index, side, bitmap)

    @Test
    fun statusAndSideSelectTheCombinedFlags() {
        val activeFront = card(SybeTroStatus.ACTIVE, SybeTroSide.FRONT)
        assertTrue(activeFront.isActiveFront)
        assertFalse(activeFront.isActiveBack || activeFront.isFutureFront || activeFront.isFutureBack)

        val futureBack = card(SybeTroStatus.FUTURE, SybeTroSide.BACK)
        assertTrue(futureBack.isFutureBack)
        // A future back card is neither front nor active. Each combined flag therefore needs both
        // its status and its side.
        assertFalse(futureBack.isFront || futureBack.isActive || futureBack.isFutureFront)

        // UNKNOWN status leaves all four combined flags off.
        val unknown = card(SybeTroStatus.UNKNOWN, SybeTroSide.FRONT)
        assertFalse(unknown.isActiveFront || unknown.isActiveBack || unknown.isFutureFront || unknown.isFutureBack)
    }

    @Test
    fun labelsFollowTheSideAndTheMultiLabelCarriesTheIndex() {
        val front = card(SybeTroStatus.ACTIVE, SybeTroSide.FRONT, index = 2)
        val back = card(SybeTroStatus.ACTIVE, SybeTroSide.BACK, index = 3)

        // The single label picks the front or back resource by side alone.
        assertEquals(R.string.digitalID_main_screen_card_single_label_front, (front.getSingleLabel() as UiText.Resource).stringResId)
        assertEquals(R.string.digitalID_main_screen_card_single_label_back, (back.getSingleLabel() as UiText.Resource).stringResId)

        val multiBack = back.getMultiLabel() as UiText.Resource
        assertEquals(R.string.digitalID_main_screen_card_multi_label_back, multiBack.stringResId)
        // The multi label passes the card's index as its only format argument, so index 3 gives
        // the argument list [3].
        assertEquals(listOf<Any>(3), multiBack.stringArgs)
        assertEquals(R.string.digitalID_main_screen_card_multi_label_front, (front.getMultiLabel() as UiText.Resource).stringResId)
    }

    @Test
    fun cardsSortByIndex() {
        // The input is out of order (3, 1, 2) and mixes statuses and sides, and both comparators
        // return the cards as 1, 2, 3.
        val cards = listOf(
            card(SybeTroStatus.FUTURE, SybeTroSide.BACK, index = 3),
            card(SybeTroStatus.ACTIVE, SybeTroSide.FRONT, index = 1),
            card(SybeTroStatus.ACTIVE, SybeTroSide.BACK, index = 2),
        )
        assertEquals(listOf(1, 2, 3), cards.sortedWith(SybeTroSortComparator()).map { it.index })
        assertEquals(listOf(1, 2, 3), cards.sortedWith(SybeTroSecondarySortComparator()).map { it.index })
    }
}
