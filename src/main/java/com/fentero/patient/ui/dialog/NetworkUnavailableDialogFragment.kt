/*
 * A network-unavailable dialog whose behaviour comes from BaseNetworkUnavailableDialogFragment.
 * This subclass only supplies the injected presenter, which it injects in onAttach before
 * super.onAttach.
 */
package com.fentero.patient.ui.dialog

import android.content.Context
import ui.dialogs.BaseNetworkUnavailableDialogFragment
import ui.dialogs.NetworkUnavailablePresenter
import app.ui.util.FragmentHelper
import javax.inject.Inject

class NetworkUnavailableDialogFragment: BaseNetworkUnavailableDialogFragment() {

    @Inject
    override lateinit var presenter: NetworkUnavailablePresenter

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectNetworkUnavailableDialogFragment(
            this
        )
        super.onAttach(context)
    }

    companion object {
        private val TAG: String = NetworkUnavailableDialogFragment::class.java.simpleName
        /**
         * Returns the simple class name, "NetworkUnavailableDialogFragment".
         */
        val tag: String
            get() = TAG
    }
}
