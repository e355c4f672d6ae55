package accessibility

import android.view.View

object AccessibilityHelper {
    /** Has the screen reader speak [text] (e.g. a dialog's headline when it opens). */
    fun announce(view: View, text: CharSequence) {
        view.announceForAccessibility(text)
    }
}
