package com.fentero.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import com.weltenia.medcopharmacy.R

/**
 * A spinner that reports when its dropdown opens and when it closes. Closing is detected through
 * onWindowFocusChanged(), so it is also reported when the dropdown is dismissed without a new
 * selection.
 */
class EventWatcherSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {
    interface SpinnerEventListener {
        fun onOpened(spinner: Spinner)
        fun onClosed(spinner: Spinner)
    }

    private var eventListener: SpinnerEventListener? = null
    /**
     * True from performClick until the window regains focus or closeSelectMode runs.
     */
    var inSelectMode = false
        private set

    /**
     * Calls onClosed on every call, including when the spinner is not in select mode.
     */
    fun closeSelectMode() {
        inSelectMode = false
        eventListener?.onClosed(this)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // the dropdown was opened and the window got its focus back, so the dropdown is closed
        if (inSelectMode && hasWindowFocus) {
            closeSelectMode()
        }
    }

    /**
     * onOpened fires before super.performClick opens the dropdown.
     */
    override fun performClick(): Boolean {
        // The user is selecting the spinner
        inSelectMode = true
        eventListener?.onOpened(this)

        return super.performClick()
    }

    fun setSpinnerEventListener(spinnerEventListener: SpinnerEventListener) {
        eventListener = spinnerEventListener
    }
}
