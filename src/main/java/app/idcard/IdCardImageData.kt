/*
 * Pairs one rendered card bitmap with its status, side and position. It computes status and side
 * flags once at construction and picks a localized label for the side.
 */
package app.idcard

import android.graphics.Bitmap
import app.common.UiText
import com.fentero.core.data.remote.idcard.SybeTroSide
import com.fentero.core.data.remote.idcard.SybeTroStatus
import com.weltenia.medcopharmacy.R

data class IdCardImageData(val status:SybeTroStatus, val index:Int, val side:SybeTroSide,val bitmap:Bitmap) {

    /**
     * Any side other than FRONT counts as back, so the two back flags hold for every non-front
     * side.
     */
    val isFront:Boolean = side == SybeTroSide.FRONT
    val isActive:Boolean = status == SybeTroStatus.ACTIVE
    /**
     * A status that is neither ACTIVE nor FUTURE leaves all four combined flags false.
     */
    val isFuture:Boolean = status ==  SybeTroStatus.FUTURE
    val isActiveFront:Boolean = isActive && isFront
    val isActiveBack:Boolean = isActive && isFront.not()
    val isFutureFront:Boolean = isFuture && isFront
    val isFutureBack:Boolean = isFuture && isFront.not()

    fun getSingleLabel(): UiText {
        // Back side: show the back label
        if( isFront.not() )
            return UiText.ofResource(R.string.digitalID_main_screen_card_single_label_back)

        // Otherwise, return front label
        return UiText.ofResource(R.string.digitalID_main_screen_card_single_label_front)
    }

    /**
     * Unlike the single label, this passes index as a format argument to the string resource, so
     * an index of 2 fills the label's placeholder with 2.
     */
    fun getMultiLabel(): UiText {
        // if we are in front
        if( isFront )
            return UiText.ofResource( R.string.digitalID_main_screen_card_multi_label_front, index)
        // Otherwise, return back label
        return UiText.ofResource(R.string.digitalID_main_screen_card_multi_label_back, index)
    }
}
