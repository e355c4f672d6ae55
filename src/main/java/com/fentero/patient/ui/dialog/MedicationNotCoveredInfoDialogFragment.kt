/*
 * Shows a bottom sheet with the medication-not-covered layout. The sheet injects itself through
 * the hosting BaseActivity's component and ties the injected presenter to the span from onStart to
 * onDestroyView. No text or click handling is set in this class.
 */
package com.fentero.patient.ui.dialog

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presentation.CoverageBaseState
import app.ui.binding.MedicationNotCoveredInfoBinding as DialogMedicationNotCoveredInfoBinding
import com.fentero.patient.ui.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.navigation4.Navigator2 as AppNavigator
import javax.inject.Inject

class MedicationNotCoveredInfoDialogFragment : BottomSheetDialogFragment() {

    lateinit var viewModelFactory: AppNavigator

    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var presenter: CoverageBaseState

    var binding: DialogMedicationNotCoveredInfoBinding by viewBinding()

    /**
     * Injection happens only when the host is a BaseActivity with a non-null component. Otherwise
     * presenter stays uninitialized, and the attachView call in onStart throws.
     */
    override fun onAttach(context: Context) {
        (activity as? BaseActivity)?.component?.injectMedicationNotCoveredInfoDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMedicationNotCoveredInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaching before super ends the presenter's hold on this fragment that began in onStart.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }
}
