package recycler

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the soft keyboard as soon as the user starts dragging the list; with [clearFocus] the
 * focused field also gives up its focus.
 */
fun RecyclerView.setOnScrollListenerToHideKeyboardOnScroll(clearFocus: Boolean) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return
            val manager = recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
            if (clearFocus) recyclerView.rootView.findFocus()?.clearFocus()
        }
    })
}
