/*
 * Acts as the view for ParachuteAttestationPresenter. onStart fills in the bold description and
 * the clickable terms text, binds the presenter and routes the continue, disagree and
 * agree-checkbox events to it. The presenter answers through the ParachuteAttestationView methods
 * to show button progress, the loading dialog, errors or success. When the attestation is closed
 * or fails, the dialog waits for the next fragment resume in the manager that owns it. It then
 * tells the fragment beneath, or a child of that fragment, through AttestationCallback.
 * presenter.bind in onStart is paired with destroy in onDestroyView.
 */
package com.fentero.patient.ui.dialog

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import ui.dialogs.BaseDialogFragment
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.databinding.ParachuteAttestationDialogFragmentBinding
import com.weltenia.medcopharmacy.R
import extensions.hideProgressBar
import extensions.showProgressBar
import app.ui.util.getActivityPresenter
import app.navigation4.Navigator2 as Navigator
import com.fentero.patient.ui.dialog.ParachuteAttestationArgs
import com.fentero.patient.ui.dialog.ParachuteAttestationPresenter
import parachute.ParachuteAttestationView
import utils.SpanUtils
import javax.inject.Inject

/**
 * A dialog fragment that shows the Parachute Coverage Attestation dialog.
 */
class ParachuteAttestationDialogFragment : BaseDialogFragment(), ParachuteAttestationView, AlertDialogFragment.Callback {

    /**
     * Implemented by the screen under this dialog. closeDialog reports onAttestationCancelled, and
     * showAttestationError reports onAttestationClosed.
     */
    interface AttestationCallback {
        fun onAttestationClosed()

        fun onAttestationCancelled()
    }

    private val args by navArgs<ParachuteAttestationArgs>()
    private var binding: ParachuteAttestationDialogFragmentBinding by viewBinding()

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: ParachuteAttestationPresenter

    override fun onAttach(context: Context) {
        getActivityPresenter()?.inject(this)
        super.onAttach(context)
        // When the cancel button is not to be shown, the dialog cannot be dismissed by back press
        // or an outside tap. The args are read from the fragment's arguments.
        isCancelable = args.showCancelButton
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ParachuteAttestationDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so both texts, the presenter binding and the listeners are set
        // again each time the dialog returns to the foreground.
        getDescriptionText()?.let { binding.txtDescription.text = it }
        getTermsText()?.let {
            binding.txtTermsOfUse.text = it
            // Without LinkMovementMethod the clickable spans in the terms text would not receive
            // taps.
            binding.txtTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance())
        }

        presenter.bind(this)
        binding.buttonContinue.setOnClickListener(::onContinueClick)
        binding.btnDisagree.setOnClickListener(::onCancelClick)
        binding.chkAgree.setOnCheckedChangeListener(::onAgreeCheckedChanged)
    }

    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    /**
     * Returns description text.
     */
    @VisibleForTesting
    fun getDescriptionText(): CharSequence? {
        val containerText = resources.getString(R.string.parachute_coverage_attestation_description2)
        val privacyPolicyText = resources.getString(R.string.parachute_coverage_attestation_description2_bold_text_parachuterx)
        // Two passes: the first bolds one phrase inside containerText, and the second bolds
        // another phrase in that result, so both phrases end up bold in the returned text.
        var spannedText = SpanUtils.boldText(activity, containerText, privacyPolicyText)

        val drPatientText = resources.getString(R.string.parachute_coverage_attestation_description2_bold_text_insiderx)
        spannedText = SpanUtils.boldText(activity, spannedText, drPatientText)

        return spannedText
    }

    /**
     * Returns terms text.
     */
    @VisibleForTesting
    fun getTermsText(): CharSequence? {
        // Taken as a local so the null check and the later use see the same value. With no
        // activity this returns null, and onStart leaves the layout's own text in place.
        val activity = this.activity
        return if (activity == null) {
            null
        } else {
            SpanUtils.clickableText(
                activity,
                R.string.parachute_coverage_terms_text,
                R.string.parachute_coverage_terms_link,
                listener = object : SpanUtils.ClickListener {
                    override fun onLinkClick() {
                        presenter.onTermsClicked()
                    }

                    override fun onTextClick() {
                        // Tapping the plain part of the terms toggles the checkbox. That fires
                        // onAgreeCheckedChanged and so reaches presenter.onAgreeChecked.
                        binding.chkAgree.toggle()
                    }
                },
            )
        }
    }

    private fun onContinueClick(v: View) {
        presenter.onContinueClicked()
    }

    private fun onCancelClick(v: View) {
        presenter.onCancelClicked()
    }

    private fun onAgreeCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.onAgreeChecked(isChecked)
    }

    override fun closeDialog() {
        dismiss()

        // Once the fragment is no longer added, no callback is registered and nothing beneath is
        // told of the cancel.
        if (!isAdded) {
            return
        }

        // takeIf on a null parent yields null, so the fallback applies. A parent that exists and
        // is not a NavHostFragment gives the manager holding that parent; otherwise this
        // fragment's own parentFragmentManager is used.
        val fragmentManager: FragmentManager = parentFragment.takeIf { it !is NavHostFragment }?.parentFragmentManager
            ?: parentFragmentManager

        // Registered recursively (true), so a resume of any nested fragment also triggers it. It
        // unregisters on the first resume, so it runs at most once.
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
                fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                // For example, with fragments [Home, LoadingDialogFragment, this dialog], the
                // result is Home.
                val lastParentFragment = fragmentManager.fragments.lastOrNull {
                    it !is LoadingDialogFragment && it != this@ParachuteAttestationDialogFragment
                }
                if (lastParentFragment is AttestationCallback) {
                    lastParentFragment.onAttestationCancelled()
                } else {
                    // If the fragment found does not implement the callback, its children are
                    // searched for the last one that does. When none is found, nothing is
                    // notified.
                    lastParentFragment?.let { parent ->
                        parent.childFragmentManager.fragments.lastOrNull {
                            it is AttestationCallback
                                && it !is LoadingDialogFragment && it != this@ParachuteAttestationDialogFragment
                        }.let {
                            (it as? AttestationCallback)?.onAttestationCancelled()
                        }
                    }
                }
            }
        }, true)
    }

    override fun hideProgress() {
        binding.buttonContinue.hideProgressBar()
    }

    override fun showSuccessDialog() {
        val activity = this.activity
        if (activity != null) {
            val dialog = AlertDialogFragment.Builder(activity)
                .setTitle(activity.getString(R.string.parachute_coverage_attestation_success_alert_title))
                .setMessage(R.string.parachute_coverage_attestation_success_alert_message)
                .setPositiveText(R.string.common_ok)
                .showCancel(false)
                .build()
            // Shown through parentFragmentManager rather than this dialog's child manager, with OK
            // as the only button.
            dialogManager.showDialog(parentFragmentManager, dialog)
        } else {
            rq.a_2.a.c("Null activity upon showAlertDialog.")
        }
    }

    override fun showAttestationError() {
        // Dismissing everything first means the new error dialog is not cleared by
        // dismissAllDialogs.
        dialogManager.dismissAllDialogs()
        dialogManager.showErrorDialog()

        if (!isAdded) {
            return
        }

        // Uses the same owner lookup and one-shot resume listener as closeDialog, but reports
        // onAttestationClosed instead of a cancel.
        val fragmentManager: FragmentManager = parentFragment.takeIf { it !is NavHostFragment }?.parentFragmentManager
            ?: parentFragmentManager

        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
                fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                val lastParentFragment = fragmentManager.fragments.lastOrNull {
                    it !is LoadingDialogFragment && it != this@ParachuteAttestationDialogFragment
                }
                if (lastParentFragment is AttestationCallback) {
                    lastParentFragment.onAttestationClosed()
                } else {
                    lastParentFragment?.let { parent ->
                        parent.childFragmentManager.fragments.lastOrNull {
                            it is AttestationCallback
                                && it !is LoadingDialogFragment && it != this@ParachuteAttestationDialogFragment
                        }.let {
                            (it as? AttestationCallback)?.onAttestationClosed()
                        }
                    }
                }
            }
        }, true)
    }

    override fun onPositiveButtonClick(requestCode: Int) {
        // As an AlertDialogFragment.Callback, a positive button press ends the attestation through
        // closeDialog, so the screen beneath receives onAttestationCancelled.
        closeDialog()
    }

    override fun showUploadError() {
        dialogManager.showUploadErrorDialog()
    }

    override fun showLoading() {
        // A separate full-screen loading dialog from the button spinner in showProgress. The
        // resume lookups skip LoadingDialogFragment so it is never taken as the screen beneath.
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showAttestationFailed() {
        dialogManager.showAttestationFailedDialog()
    }

    override fun showProgress() {
        binding.buttonContinue.showProgressBar()
    }
}
