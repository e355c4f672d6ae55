/*
 * Shows Compose's text toolbar as a floating ActionMode started on the given view. showMenu
 * records the selection rect and the copy and select-all callbacks, then either starts the action
 * mode or refreshes the one already shown. hide finishes it and clears the reference so the next
 * showMenu starts a new one.
 */
package app.ui.password

import android.view.ActionMode
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

class ActionModeCallbackController(private val view: View) : TextToolbar {
    /**
     * The overload with an autofill callback defers to the interface's default implementation.
     */
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
        onAutofillRequested: (() -> Unit)?
    ) = super.showMenu(
        rect,
        onCopyRequested,
        onPasteRequested,
        onCutRequested,
        onSelectAllRequested,
        onAutofillRequested
    )

    private var actionMode: ActionMode? = null
    private val selectionBounds = SelectionBounds()
    override var status: TextToolbarStatus = TextToolbarStatus.Hidden
        private set

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) = selectionBounds.run {
        // Only copy and select-all are stored; the paste and cut callbacks are not passed on.
        setRect(rect)
        setOnCopy(onCopyRequested)
        setOnSelectAll(onSelectAllRequested)
        // An action mode that is already shown only needs to refresh its menu
        if (actionMode != null) actionMode!!.invalidate()
        else {
            status = TextToolbarStatus.Shown
            actionMode =
                view.startActionMode(TextActionModeCallback(this), ActionMode.TYPE_FLOATING)
        }
    }

    override fun hide() {
        status = TextToolbarStatus.Hidden
        actionMode?.finish()
        actionMode = null
    }
}
