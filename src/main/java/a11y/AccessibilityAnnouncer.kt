package a11y

import android.view.View

/**
 * Announcements to screen readers.
 */
object AccessibilityAnnouncer {

    /**
     * Announces [text] once the view's current frame is done (the dialog has resumed and is shown);
     * announcing earlier would be cut off by the window's own announcement.
     */
    fun announceAfterResume(view: View, text: CharSequence) {
        view.post { view.announceForAccessibility(text) }
    }
}
