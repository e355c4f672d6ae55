/*
 * Shows a loading indicator drawn with Compose, as a dialog that cannot be dismissed. The alert
 * dialog's listener lookup skips instances of this class, so it is never chosen as a result
 * target.
 */
package com.fentero.core.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import loading.ComponentHolder
import resources.StyleIds

class LoadingDialogFragment : DialogFragment() {
    companion object {
        private val TAG = LoadingDialogFragment::class.java.simpleName
        fun getLogTag() = TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeview.ComposeViewHelper.createComposeView(this, ComponentHolder.loadingContent())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close it, and the window animation comes from the
        // shared dialog style.
        isCancelable = false
        val window = dialog?.window
        window?.attributes?.windowAnimations = StyleIds.dialogStyle
    }
}
