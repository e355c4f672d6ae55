/*
 * Failure dialog that reuses the generic warning dialog's behavior and only provides its
 * presenter. The presenter is injected through the activity component before the base onAttach
 * runs.
 */
package com.fentero.patient.ui.dialog

import android.content.Context
import ui.dialogs.GenericWarningDialogFragment
import ui.dialogs.GenericWarningPresenter
import javax.inject.Inject
import app.ui.util.getActivityPresenter
class GenericFailureDialogFragment : GenericWarningDialogFragment() {

	@Inject
	override lateinit var presenter: GenericWarningPresenter

	override fun onAttach(context: Context) {
		getActivityPresenter()?.injectGenericFailureDialogFragment(this)
		super.onAttach(context)
	}

	companion object {
		private val TAG: String = GenericFailureDialogFragment::class.java.simpleName
		/**
		 * Gives callers a fixed tag, the class's simple name, for finding or showing this dialog.
		 */
		fun tag() = TAG
	}
}
