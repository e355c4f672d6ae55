package com.fentero.core.ui.util

import android.view.View

/** Shows and hides views for the core widgets (hidden views take no space). */
object ViewVisibility {

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
