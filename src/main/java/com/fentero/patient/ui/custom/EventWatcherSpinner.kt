/*
 * Reports when the spinner's choice popup opens and closes: a click sets select mode and fires the
 * opened callback, and the next time the window regains focus in select mode the flag is cleared
 * and the closed callback fires.
 */
package com.fentero.patient.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatSpinner

import com.weltenia.medcopharmacy.R

class EventWatcherSpinner : AppCompatSpinner {

    private var spinnerEventListener: SpinnerEventListener? = null
    var inSelectMode = false
        private set

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.spinnerStyle)

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Requiring the flag means focus regained without a prior click fires nothing, and each
        // close fires once.
        if (inSelectMode && hasFocus) {
            inSelectMode = false
            spinnerEventListener?.onSpinnerClosed(this)
        }
    }

    override fun performClick(): Boolean {
        inSelectMode = true
        spinnerEventListener?.onSpinnerOpened(this)
        return super.performClick()
    }

    /**
     * Holds one listener; a later call replaces it, and events before any call are dropped.
     */
    fun setSpinnerEventListener(spinnerEventListener: SpinnerEventListener) {
        this.spinnerEventListener = spinnerEventListener
    }

    interface SpinnerEventListener {
        fun onSpinnerOpened(spinner: Spinner)
        fun onSpinnerClosed(spinner: Spinner)
    }
}
