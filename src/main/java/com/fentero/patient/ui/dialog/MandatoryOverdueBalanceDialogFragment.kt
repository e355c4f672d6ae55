/*
 * Shows a warning dialog stating an overdue balance taken from navigation arguments, with buttons
 * to add the balance to the order, make a payment or close. Taps and cancellation go to the
 * injected presenter. The presenter's view callbacks (onDismiss,
 * notifyAddMandatoryOverdueBalanceToOrder, onPayOverdueBalance) do not notify a listener directly.
 * Each one registers a one-shot lifecycle callback on a chosen fragment manager, and the listener
 * is told only when a fragment in that manager, or in its nested managers, next resumes. Injection
 * must run in onAttach before the interactor is set. The view is attached to the presenter in
 * onStart and detached in onDestroyView.
 */
package com.fentero.patient.ui.dialog

import delegates.viewBinding
import androidx.core.view.ViewCompat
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
import app.presentation.ConfirmationPresenterBase
import app.presentation.MandatoryOverdueBalanceDialogArgs
import app.presentation.OverdueBalanceDataImpl
import app.ui.util.FragmentHelper
import ui.binding.DialogGenericWarningBinding
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.data.local.refill.RefillData
import com.weltenia.medcopharmacy.R
import app.navigation4.Navigator2 as AppNavigator
import pricing.CurrencyFormatter
import ui.dialogs.BaseDialogFragment
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

class MandatoryOverdueBalanceDialogFragment : BaseDialogFragment(), OverdueBalanceMandatoryView {

    lateinit var viewModelFactory: AppNavigator

    @Inject
    lateinit var presenter: ConfirmationPresenterBase

    private var binding: DialogGenericWarningBinding by viewBinding()

    val navArgs: MandatoryOverdueBalanceDialogArgs by navArgs()
    /**
     * Both getters read navArgs again on each access, so they need the fragment's arguments to be
     * present. The navArgs delegate throws when arguments are null.
     */
    val balance: BigDecimal get() = navArgs.overdueBalance
    val refillData: RefillData get() = navArgs.refillData

    /**
     * The isAdded guard is needed because parentFragmentManager throws once the fragment is no
     * longer associated with a manager. If the dialog is not added, no callback is registered and
     * no listener hears of the dismissal.
     */
    override fun onDismiss() {
        if (isAdded) {
            // A dialog hosted directly by a NavHostFragment registers on its own manager, which is
            // the NavHostFragment's child manager. A dialog with any other parent registers on the
            // manager one level up, where that parent lives. A dialog with no parent falls back to
            // its own manager.
            val fm = if (parentFragment is NavHostFragment) {
                parentFragmentManager
            } else {
                parentFragment?.parentFragmentManager ?: parentFragmentManager
            }
            // Passing true makes the callback also fire for fragments resuming in child managers
            // of fm, not just fragments added to fm itself.
            fm.registerFragmentLifecycleCallbacks(NavigateBackCallback(), true)
        }
    }

    /**
     * The three arguments are captured in the callback and delivered unchanged to
     * onMandatoryBalanceConfirmed when the next fragment resumes.
     */
    override fun notifyAddMandatoryOverdueBalanceToOrder(
        refillData: RefillData,
        balancePayment: BigDecimal,
        isOverdueBalance: Boolean
    ) {
        if (isAdded) {
            val fm = if (parentFragment is NavHostFragment) {
                parentFragmentManager
            } else {
                parentFragment?.parentFragmentManager ?: parentFragmentManager
            }
            fm.registerFragmentLifecycleCallbacks(
                RefillDetailsCallback(refillData, balancePayment, isOverdueBalance),
                true
            )
        }
    }

    override fun onPayOverdueBalance() {
        if (isAdded) {
            val fm = if (parentFragment is NavHostFragment) {
                parentFragmentManager
            } else {
                parentFragment?.parentFragmentManager ?: parentFragmentManager
            }
            fm.registerFragmentLifecycleCallbacks(MakePaymentCallback(), true)
        }
    }

    /**
     * Dismissal here leads to onDismiss above, which queues the NavigateBackCallback.
     */
    override fun onConfirm() {
        dismiss()
    }

    /**
     * The component injects presenter before super.onAttach. setInteractor then builds the
     * interactor from the navigation arguments, so a missing presenter or missing arguments fail
     * at this point.
     */
    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectMandatoryOverdueBalanceDialogFragment(this)
        super.onAttach(context)
        presenter.setInteractor(OverdueBalanceDataImpl(refillData, balance))
    }

    /**
     * Cancelling by back press or an outside tap calls the same presenter method as the close
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        presenter.onSubmit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGenericWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaching before super pairs with attachView in onStart, so the presenter holds this view
     * only between those two calls.
     */
    override fun onDestroyView() {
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
            titleText.text = getString(R.string.overdue_balance_dialog_header)
            positiveButton.text = getString(R.string.overdue_balance_dialog_add_balance_to_order)
            buttonSecondary.text = getString(R.string.overdue_balance_dialog_make_a_payment)
            // The mapping is close to onSubmit, add balance to onLoad, and make payment to
            // onCancel. Changing a button's behaviour means changing which presenter method it
            // calls.
            negativeButton.setOnClickListener { handleClose(it) }
            positiveButton.setOnClickListener { handleAddBalance(it) }
            buttonSecondary.setOnClickListener { handleMakePayment(it) }
            ViewCompat.setAccessibilityPaneTitle(view, resources.getString(R.string.overdue_balance_dialog_header))
        }
    }

    private fun handleClose(view: View) {
        presenter.onSubmit()
    }

    private fun handleAddBalance(view: View) {
        presenter.onLoad()
    }

    private fun handleMakePayment(view: View) {
        presenter.onCancel()
    }

    /**
     * The amount is always formatted with Locale.US, whatever the device locale, and is inserted
     * into the dialog message string.
     */
    override fun showOverdueBalance(overdueBalance: BigDecimal) = with(binding) {
        messageText.text = resources.getString(
            R.string.overdue_balance_dialog_message,
            CurrencyFormatter(resources, Locale.US).format(overdueBalance)
        )
    }

    /**
     * Runs one of the three deliveries. The other two callbacks differ only in which listener
     * method they call: onDialogDismissed in NavigateBackCallback and onDialogCancelled in
     * MakePaymentCallback.
     */
    class RefillDetailsCallback(
        private val refillData: RefillData,
        private val balancePayment: BigDecimal,
        private val isOverdueBalance: Boolean
    ) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // Unregistering first makes the callback act on only the first resume it sees, even if
            // the listener call below triggers more lifecycle events.
            fm.unregisterFragmentLifecycleCallbacks(this)
            // Notify the topmost listener, looking one level into its child fragments if needed.
            val result = fm.fragments.lastOrNull {
                // Skipping LoadingDialogFragment keeps a progress dialog that sits last in the
                // list from being chosen as the target.
                it !is LoadingDialogFragment && it != (this as Any)
            }
            if (result is OverdueBalanceMandatoryView.OverdueBalanceMandatoryListener) {
                result.onMandatoryBalanceConfirmed(refillData, balancePayment, isOverdueBalance)
                return
            }
            // The child search filters on the listener type itself, unlike the top-level search.
            // If the top fragment is not a listener and none of its direct children is, nobody is
            // notified and the callback is already gone.
            if (result != null) {
                val child = result.childFragmentManager.fragments.lastOrNull {
                    it is OverdueBalanceMandatoryView.OverdueBalanceMandatoryListener &&
                        it !is LoadingDialogFragment && it != (this as Any)
                }
                (child as? OverdueBalanceMandatoryView.OverdueBalanceMandatoryListener)?.onMandatoryBalanceConfirmed(
                    refillData,
                    balancePayment,
                    isOverdueBalance
                )
            }
        }
    }

    /**
     * Delivers onDialogDismissed once, on the first fragment resume after it is registered from
     * onDismiss.
     */
    class NavigateBackCallback : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            fm.unregisterFragmentLifecycleCallbacks(this)
            // Notify the topmost listener, looking one level into its child fragments if needed.
            val result = fm.fragments.lastOrNull {
                it !is LoadingDialogFragment && it != (this as Any)
            }
            if (result is OverdueBalanceMandatoryView.OverdueBalanceMandatoryListener) {
                result.onDialogDismissed()
                return
            }
            if (result != null) {
                val child = result.childFragmentManager.fragments.lastOrNull {
                    it is OverdueBalanceMandatoryView.OverdueBalanceMandatoryListener &&
                        it !is LoadingDialogFragment && it != (this as Any)
                }
                (child as? OverdueBalanceMandatoryView.OverdueBalanceMandatoryListener)?.onDialogDismissed()
            }
        }
    }

    /**
     * Delivers onDialogCancelled once, on the first fragment resume after it is registered from
     * onPayOverdueBalance.
     */
    class MakePaymentCallback : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            fm.unregisterFragmentLifecycleCallbacks(this)
            // Notify the topmost listener, looking one level into its child fragments if needed.
            val result = fm.fragments.lastOrNull {
                it !is LoadingDialogFragment && it != (this as Any)
            }
            if (result is OverdueBalanceMandatoryView.OverdueBalanceMandatoryListener) {
                result.onDialogCancelled()
                return
            }
            if (result != null) {
                val child = result.childFragmentManager.fragments.lastOrNull {
                    it is OverdueBalanceMandatoryView.OverdueBalanceMandatoryListener &&
                        it !is LoadingDialogFragment && it != (this as Any)
                }
                (child as? OverdueBalanceMandatoryView.OverdueBalanceMandatoryListener)?.onDialogCancelled()
            }
        }
    }
}
