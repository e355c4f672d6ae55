package app.ui.util

import android.view.View
import android.widget.AdapterView

/**
 * Sets [onItemSelected] as this spinner's (or list's) item-selected listener; clearing the
 * selection does nothing.
 */
fun AdapterView<*>.setTrackedItemSelectedListener(
    onItemSelected: (parent: AdapterView<*>?, view: View?, position: Int, id: Long) -> Unit
) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onItemSelected(parent, view, position, id)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
