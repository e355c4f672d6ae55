package titles

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Titles that accessibility services announce for a screen or dialog.
 */
object ViewTitles {

    /**
     * Makes view a pane with this title, so the dialog is announced by it when it appears.
     */
    fun setTitle(view: View, title: CharSequence) {
        ViewCompat.setAccessibilityPaneTitle(view, title)
    }
}
