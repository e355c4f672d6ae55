package accessibility

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Gives accessibility services the dialog's title, so the dialog is announced as a pane (what the
 * neighbouring coverage dialogs do with ViewCompat directly).
 */
fun View.applyA11yForDialog(title: CharSequence) {
    ViewCompat.setAccessibilityPaneTitle(this, title)
}

/**
 * Replaces the pane title accessibility services announce for this view.
 */
fun View.updateA11yTitle(title: CharSequence) {
    ViewCompat.setAccessibilityPaneTitle(this, title)
}
