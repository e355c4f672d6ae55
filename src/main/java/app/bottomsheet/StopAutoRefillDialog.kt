/*
 * Shows a dialog asking to stop a drug's auto refill and, after the user confirms, tells a
 * StopAutoRefillListener once a fragment under the chosen manager is destroyed. The drug name goes
 * from newInstance through the arguments bundle into a DrugNameArgs. onCreate then sets that
 * DrugNameArgs as the injected presenter's interactor. The presenter drives the dialog through
 * StopAutoRefillView, and the button clicks go back to the presenter. Injection must happen in
 * onAttach before onCreate reads presenter. The view is attached in onStart and detached in
 * onDestroyView.
 */
package app.bottomsheet

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.ui.hide
import app.ui.util.FragmentHelper
import com.fentero.core.ui.dialog.LoadingDialogFragment
import app.ui.binding.GenericInfoDialogBinding
import com.weltenia.medcopharmacy.R
import javax.inject.Inject
import ui.dialogs.BaseDialogFragment

/**
 * Auto refill specific dialog for content display.
 * Responsible for all view related activities.
 */
class StopAutoRefillDialog : BaseDialogFragment(), StopAutoRefillView {

    /**
     * newInstance stores the name under "DRUG_NAME", the same key onCreate reads back, so the two
     * literals must stay identical.
     */
    companion object Factory {
        val TAG: String = StopAutoRefillDialog::class.java.simpleName
        fun newInstance(drugName: String): StopAutoRefillDialog =
                StopAutoRefillDialog().apply {
                    val arguments = Bundle()
                    arguments.putString("DRUG_NAME", drugName)
                    setArguments(arguments)
                }
    }

    /**
     * Presenter is a lateinit set during onAttach. If FragmentHelper returns no activity
     * presenter, nothing is injected and the first read in onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: BasePrescriptionPresenter

    private var binding: GenericInfoDialogBinding by viewBinding()

    override fun dismissDialog() {
        dismiss()
    }

    override fun showDisenrollMessage(drugName: String) {
        binding.textHeadline.text = getString(R.string.auto_refills_disenroll_message, drugName)
    }

    /**
     * Injection runs before super.onAttach, so presenter is set before onCreate uses it.
     */
    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectStopAutoRefillDialog(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ensure parent is listener
        if (parentFragment is StopAutoRefillListener) {
            // requireArguments throws if no bundle was set, and requireNotNull throws
            // IllegalArgumentException if the name is absent; newInstance always supplies both.
            // The interactor is assigned here, before onStart attaches the view.
            val drug = requireNotNull(requireArguments().getString("DRUG_NAME"))
            presenter.interactor = DrugNameArgs(drug)
        } else {
            // A dialog shown through an activity's fragment manager has no parent fragment, so it
            // also ends up here.
            throw IllegalArgumentException("parentFragment must be a StopAutoRefillListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The viewBinding delegate keeps this binding; onViewCreated and showDisenrollMessage read
        // it afterwards.
        binding = GenericInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Paired with attachView in onStart.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Because of the polite live region, accessibility services announce a later change to
            // the headline, such as the one showDisenrollMessage makes, without cutting off
            // current speech.
            textHeadline.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
            textContent.hide()
            textSubContent.hide()
            buttonPrimary.text = getText(R.string.auto_refills_disenroll_button_text)
            buttonSecondary.text = getText(R.string.common_cancel)

            // Close and cancel both call presenter.onAttach, while the primary button calls
            // presenter.onDetach. In StopAutoRefillPresenter the first only dismisses, and the
            // second also reports the stop.
            iconClose.setOnClickListener(this@StopAutoRefillDialog::onCloseClick)
            buttonPrimary.setOnClickListener(this@StopAutoRefillDialog::onConfirmClick)
            buttonSecondary.setOnClickListener(this@StopAutoRefillDialog::onCancelClick)
        }
    }

    private fun onCloseClick(v: View) {
        presenter.onAttach()
    }

    private fun onConfirmClick(v: View) {
        presenter.onDetach()
    }

    private fun onCancelClick(v: View) {
        presenter.onAttach()
    }

    override fun notifyAutoRefillStopped() {
        // The isAdded check avoids reading parentFragmentManager while the dialog is detached,
        // where it throws IllegalStateException. In that case nothing is registered and no
        // listener is told. The true flag makes the registration recursive, so destructions of
        // fragments nested below that manager's fragments also reach the callback.
        if (isAdded) {
            // Unless the parent is the NavHostFragment, register on the parent's fragment manager;
            // otherwise fall back to this dialog's own parent fragment manager.
            val fragmentManager = (if (parentFragment is NavHostFragment) {
                null
            } else {
                parentFragment?.parentFragmentManager
            }) ?: parentFragmentManager
            fragmentManager.registerFragmentLifecycleCallbacks(StopAutoRefillBackCallback(), true)
        }
    }

    interface StopAutoRefillListener {
        fun onStopAutoRefill()
    }

    /**
     * Waits for the first fragment destruction that the registered manager reports before it calls
     * a listener.
     */
    class StopAutoRefillBackCallback : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(
                fragmentManager: FragmentManager,
                fragment: Fragment
        ) {
            // Only react once, so unregister this callback
            fragmentManager.unregisterFragmentLifecycleCallbacks(this)

            // Then notify the topmost remaining fragment, or a listener among its children

            val currentVisibleFragment = fragmentManager.fragments
                    .lastOrNull { fromFragment ->
                        fromFragment !is LoadingDialogFragment &&
                                fromFragment !== fragment
                    }

            // Example: with fragments [A, B, a LoadingDialogFragment, the destroyed fragment], B
            // is picked. If B is not a listener, its children are scanned from the last added back
            // to the first. When nothing remains, the value is null, no branch matches and no one
            // is notified.
            when (currentVisibleFragment) {
                // Topmost fragment is the listener itself
                is StopAutoRefillListener -> currentVisibleFragment.onStopAutoRefill()
                // Otherwise look for a listener among its child fragments
                is Fragment -> currentVisibleFragment.childFragmentManager.fragments
                        .reversed()
                        .firstOrNull { fromFragment ->
                            fromFragment is StopAutoRefillListener &&
                                    fromFragment !is LoadingDialogFragment &&
                                    fromFragment !== fragment
                        }?.let { (it as StopAutoRefillListener).onStopAutoRefill() }
            }
        }
    }
}
