/*
 * A dialog that offers to add an overdue balance to a refill order; the refill data and the
 * balance come from its navigation arguments. onAttach injects the presenter and gives it an
 * OverdueBalanceStateImpl built from those arguments, and onStart sets this fragment as the
 * presenter's view. Button, close and cancel events go to the presenter, which calls back
 * showOptionalBalance, a notify method, or onSkip. The notify methods do not call a listener at
 * once. They register one-shot lifecycle callbacks and deliver the outcome to the topmost listener
 * fragment the next time a fragment under the chosen manager resumes.
 */
package com.fentero.patient.ui.dialog

import delegates.viewBinding
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.data.local.refill.RefillData
import com.weltenia.medcopharmacy.R
import app.ui.binding.GenericInfoDialogBinding
import ui.dialogs.BaseDialogFragment
import androidx.core.view.ViewCompat
import app.ui.hide
import app.navigation4.Navigator2 as AppNavigator
import app.presentation.OptionalOverdueBalanceDialogArgs
import app.presentation.OverdueBalancePresenter
import app.presentation.OverdueBalanceStateImpl
import pricing.CurrencyFormatter
import app.ui.util.FragmentHelper
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

class OptionalOverdueBalanceDialogFragment : BaseDialogFragment(),
    OverdueBalanceOptionalView {

    /**
     * Set in onCreateView, and valid only while the view exists.
     */
    private var binding: GenericInfoDialogBinding by viewBinding()

    val args: OptionalOverdueBalanceDialogArgs by navArgs()

    /**
     * Both values are read from the navigation arguments each time they are accessed.
     */
    private val refillData: RefillData
        get() = args.refillData

    private val overdueBalance: BigDecimal
        get() = args.overdueBalance

    @Inject
    lateinit var presenter: OverdueBalancePresenter

    @Inject
    lateinit var navigator: AppNavigator

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)
            ?.injectOptionalOverdueBalanceDialogFragment(
                this
            )
        // The interactor is assigned after injection because presenter is null until then; navArgs
        // throws if the fragment has no arguments.
        super.onAttach(context)

        presenter.interactor =
            OverdueBalanceStateImpl(
                refillData=refillData, overdueBalance=overdueBalance
            )
    }


    override fun onCancel(dialog: DialogInterface) {
        // Dismissing by back press or outside touch takes the same presenter path as the close
        // icon.
        presenter.onFullConsent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = GenericInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Called before super tears down the view, so the binding is still usable here.
        presenter.showProgress()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.set(this)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The generic info layout is reused: the headline and button labels are replaced and the
        // sub-content line is hidden.
        binding.apply {
            textHeadline.text =
                getString(R.string.overdue_balance_optional_dialog_header)
            textSubContent.hide()

            buttonPrimary.text =
                getString(R.string.overdue_balance_optional_dialog_add_balance_to_order)
            buttonSecondary.text =
                getString(R.string.overdue_balance_optional_dialog_not_now)
            iconClose.setOnClickListener { presenter.onFullConsent() }
            buttonPrimary.setOnClickListener { presenter.onDecline() }
            buttonSecondary.setOnClickListener { presenter.onRenewalConsent() }
        }

        // Accessibility services announce the header when the dialog's pane appears.
        getResources().getString(R.string.overdue_balance_optional_dialog_header)
            .let { ViewCompat.setAccessibilityPaneTitle(view, it) }
    }

    override fun showOptionalBalance(overdueBalance: BigDecimal) {
        // The amount is always formatted with Locale.US, whatever the device locale is, and is
        // then inserted into the message string.
        binding.textContent.text = resources.getString(
            R.string.overdue_balance_optional_dialog_message,
            CurrencyFormatter(
                resources, Locale.US
            ).format(overdueBalance)
        )
    }

    override fun notifyAddOptionalOverdueBalanceToOrder(
        refillData: RefillData, balancePayment: BigDecimal?, isOverdueBalance: Boolean
    ) {
        // When detached, parentFragmentManager would throw IllegalStateException, so the outcome
        // is dropped.
        if (!isAdded) {
            return
        }

        // With a NavHostFragment parent, this dialog's own manager is used; otherwise the parent
        // fragment's manager is used, or this dialog's own manager when it has no parent fragment.
        fun getTargetFragmentManager() = if (parentFragment is NavHostFragment) {
            parentFragmentManager // Use local fragment manager when wrapped by a NavHostFragment
        } else {
            parentFragment?.parentFragmentManager
                ?: parentFragmentManager // Use parent fragment's manager, or the local one when there is no parent fragment
        }


        // Passing true also reports resumes of fragments nested under this manager, so the first
        // resume anywhere below it triggers delivery.
        getTargetFragmentManager().registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(
                fragmentManager: FragmentManager, fragment: Fragment
            ) {
                // Unregistering first keeps the delivery to a single run, even if more fragments
                // resume later.
                fragmentManager.unregisterFragmentLifecycleCallbacks(this)

                // Topmost fragment, skipping loading dialogs
                val lastFragment = fragmentManager.fragments
                    .lastOrNull { it !is LoadingDialogFragment && it != this@OptionalOverdueBalanceDialogFragment }

                // The fragment that resumed is not used; the target is taken from the manager's
                // list instead. If the topmost fragment is not a listener, its child fragments are
                // searched, for example a host whose last child is the listener screen. If no
                // listener is found, the outcome is lost.
                if (lastFragment is OverdueBalanceOptionalView.OverdueBalanceOptionalListener) {
                    lastFragment.onOptionalBalanceConfirmed(refillData, balancePayment, isOverdueBalance)
                } else if (lastFragment != null) {
                    // If not found, search nested fragments
                    val listener = lastFragment.childFragmentManager.fragments
                        .lastOrNull { it is OverdueBalanceOptionalView.OverdueBalanceOptionalListener && it !is LoadingDialogFragment && it != this@OptionalOverdueBalanceDialogFragment } as? OverdueBalanceOptionalView.OverdueBalanceOptionalListener
                    listener?.onOptionalBalanceConfirmed(refillData, balancePayment, isOverdueBalance)
                }
            }
        }, true)
    }

    /**
     * Uses the same deferred, one-shot delivery as notifyAddOptionalOverdueBalanceToOrder, but
     * sends no payload.
     */
    override fun notifyOptionalBalanceSkipped() {
        if (!isAdded) {
            return
        }

        fun getTargetFragmentManager() = if (parentFragment is NavHostFragment) {
            parentFragmentManager // Use local fragment manager when wrapped by a NavHostFragment
        } else {
            parentFragment?.parentFragmentManager
                ?: parentFragmentManager // Use parent fragment's manager, or the local one when there is no parent fragment
        }


        getTargetFragmentManager().registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(
                fragmentManager: FragmentManager, fragment: Fragment
            ) {
                fragmentManager.unregisterFragmentLifecycleCallbacks(this)

                // Topmost fragment, skipping loading dialogs
                val lastFragment = fragmentManager.fragments
                    .lastOrNull { it !is LoadingDialogFragment && it != this@OptionalOverdueBalanceDialogFragment }

                if (lastFragment is OverdueBalanceOptionalView.OverdueBalanceOptionalListener) {
                    // Same target choice as the confirmed path: the topmost fragment first, then
                    // its last listener child.
                    lastFragment.onOptionalBalanceSkipped()
                } else if (lastFragment != null) {
                    // If not found, search nested fragments
                    val listener = lastFragment.childFragmentManager.fragments
                        .lastOrNull { it is OverdueBalanceOptionalView.OverdueBalanceOptionalListener && it !is LoadingDialogFragment && it != this@OptionalOverdueBalanceDialogFragment } as? OverdueBalanceOptionalView.OverdueBalanceOptionalListener
                    listener?.onOptionalBalanceSkipped()
                }
            }
        }, true)
    }

    /**
     * Only dismisses; no listener is notified on this path.
     */
    override fun onSkip() {
        // Dismiss dialog
        dismiss()
    }
}
