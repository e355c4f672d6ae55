/*
 * Adapts the platform's floating ActionMode.Callback2 events to the wrapped callback object,
 * passing each event through.
 */
package app.ui.password

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

// Forwards the floating action mode callbacks to [callback]
class TextActionModeCallback(private val callback: CovidTestKitCallback) :
    ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // A null mode or item returns false, meaning not handled, without calling the wrapped
        // callback.
        return if (mode == null || item == null) false
        else callback.d(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning false here means the action mode is not created.
        return if (mode == null || menu == null) false
        else callback.e(menu)
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callback.f()
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        callback.c().apply {
            // Rect.set takes left, top, right, bottom, so each float is truncated by toInt in that
            // order; a null outRect is left untouched.
            outRect?.set(h().toInt(), k().toInt(), i().toInt(), e().toInt())
        }
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.g(mode, menu)
    }
}
