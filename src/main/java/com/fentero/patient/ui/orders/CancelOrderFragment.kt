/*
 * Lets the user pick a reason and cancel an order, with CancelOrderBaseViewModel driving the
 * screen through the OrderListView callbacks. onAttach injects the dependencies and then gives the
 * view model a CancelOrderInteractor built from the navigation arguments, both repositories and a
 * default customer care number. The view model is attached in onStart and detached in
 * onDestroyView, and while attached it fills the reason spinner, the drug and member details and
 * the disclaimer, and it toggles progress, the cancel button and dialogs. On success openOrder
 * moves to the cancel success dialog, and error codes from the view model become alert dialogs
 * through selectTab.
 */
package com.fentero.patient.ui.orders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.navArgs
import com.fentero.core.data.local.order.CancelOrderReason
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.profile.Member
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.CancelOrderBinding as CancelOrderFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import delegates.viewBinding as bindingDelegate
import app.ui.host.AppBarPresenter
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import app.orders.OrderRepository
import orders.ui.CancelOrderBaseViewModel
import orders.ui.CancelOrderFragmentArgs
import orders.ui.CancelOrderInteractor
import orders.ui.OrderListView
import orders.ui.CancelOrderSuccessDirections
import app.profile2.ProfileRepository
import dagger.Lazy
import ui.spinner.HeaderSpinnerAdapter
import com.dynatrace.android.callback.Callback as ClickTracer
import app.ui.disable
import app.ui.enable
import app.ui.util.FragmentHelper
import util.cancelOrderReasonText
import app.ui.util.linkifyText
import util.setLinkAccessibilityDescription
import app.ui.util.setTrackedItemSelectedListener
import app.ui.util.suppressAccessibilityForDelay

class CancelOrderFragment : Fragment(), OrderListView {
    private val navArgs by navArgs<CancelOrderFragmentArgs>()
    var binding by bindingDelegate<CancelOrderFragmentBinding>()
    /**
     * Public view of the navigation arguments, which onAttach reads to build the interactor.
     */
    val args: CancelOrderFragmentArgs
        get() = navArgs

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var dialogManager: DialogManager
    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject lateinit var profileRepository: ProfileRepository
    @Inject lateinit var orderRepository: OrderRepository
    @Inject lateinit var presenter: CancelOrderBaseViewModel

    /**
     * Resolves the Lazy on each access, so the app bar is created only when the toolbar is first
     * set up.
     */
    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get() as AppBarPresenter

    override fun openOrder(orderName: String) {
        // The navigation action carries the order name on to the success dialog.
        dialogManager.navigate(dialogManager.findNavController(), CancelOrderSuccessDirections.cancelOrderSuccessDialog(orderName))
    }

    override fun showOrderMessage(customerServicePhoneNumber: String) {
        // The disclaimer is formatted with the phone number first, so linkifyText finds links in
        // the final text; a tap on any link calls onDisclaimerClicked, which asks the view model
        // to retry.
        binding.disclaimerHeader.cancelOrderDisclaimer.also { view ->
            view.text =
                view.context.getString(R.string.cancel_order_disclaimer, customerServicePhoneNumber)
            view.linkifyText {
                onDisclaimerClicked(view, it)
            }
            view.setLinkAccessibilityDescription()
        }
    }

    private fun onDisclaimerClicked(view: View, linkTitle: String) {
        presenter.onRetry()
    }

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectCancelOrderFragment(this)
        super.onAttach(context)
        // This has to follow injection, because presenter, orderRepository and profileRepository
        // are only set by the injector call above; reading args needs the fragment's arguments
        // bundle, and navArgs throws IllegalStateException if there is none.
        presenter.interactor =
            CancelOrderInteractor(
                orderDetails = args.orderDetails,
                member = args.member,
                orderRepository = orderRepository,
                profileRepository = profileRepository,
                defaultCustomerCarePhoneNumber =
                    context.getString(R.string.contact_us_default_number),
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CancelOrderFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before the view is destroyed keeps the view model from touching binding after
        // the views are gone.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click is reported to the tracer before and after it is handled.
        binding.buttonCancelOrder.setOnClickListener {
            ClickTracer.onClick_ENTER(it)
            try {
                notifyCancelClicked()
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }
        binding.buttonPrimary.setOnClickListener {
            ClickTracer.onClick_ENTER(it)
            try {
                notifyKeepClicked()
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }

        setupToolbar()
    }

    private fun setupToolbar() {
        // The order is navigation icon, then clearing old menu items, then the title, then the app
        // bar animation is prepared.
        appBar.showNavigation()
        appBar.clearMenu()
        appBar.setTitle(getString(R.string.cancel_order_title))
        appBar.prepareAnimation()
    }

    private fun notifyCancelClicked() {
        presenter.onLoad()
    }

    /**
     * The cancel button stays disabled until showList enables it.
     */
    override fun showOrderEmpty() {
        binding.buttonCancelOrder.disable()
    }

    override fun setOrders(cancelOrderReasons: List<CancelOrderReason>) {
        // Returns quietly if the fragment is no longer attached, so a late callback cannot build
        // an adapter without a context.
        val activity = activity ?: return

        // The adapter's lambdas receive untyped items, so each one casts back to
        // CancelOrderReason; both the drop-down rows and the selected label use the same reason
        // text.
        val adapter =
            HeaderSpinnerAdapter(
                context = activity,
                items = cancelOrderReasons,
                header = getString(R.string.dose_reminders_create_select),
                dropDownText = { formatReasonTitle(activity, it as CancelOrderReason) },
                displayText = { formatReasonLabel(activity, it as CancelOrderReason) },
            )
        // Accessibility announcements are held back for a short time before the new adapter
        // changes the spinner contents.
        binding.spinnerCancelOrderReason.suppressAccessibilityForDelay()
        binding.spinnerCancelOrderReason.adapter = adapter

        // The nullable cast together with let means that a null item at the chosen position is not
        // forwarded, so the view model only ever receives a real reason.
        binding.spinnerCancelOrderReason.setTrackedItemSelectedListener { parent, view, position, id ->
            (adapter.getItem(position) as CancelOrderReason?)?.let(presenter::onReasonSelected)
        }
    }

    override fun showOrderFor(orderDetails: OrderDetails, member: Member) {
        // For example a drug named "Drug A" with strength "10 mg" is shown as "Drug A 10 mg".
        binding.textDrugName.text = "${orderDetails.drug.name} ${orderDetails.drug.strength}"
        // The displayable Rx number is used when present, otherwise the raw rxNumber.
        binding.textDrugRxNumber.text =
            binding.textDrugRxNumber.resources.getString(
                R.string.common_rx_number,
                orderDetails.displayableRxNumber ?: orderDetails.rxNumber,
            )
        // Uses the first part of the preferred name, or an empty string when there is none, plus
        // the birth year, for example 1984 for a birth date in 1984.
        binding.memberBadge.setNameAndBirthYear(
            profileRepository.getPreferredName(member.personNumber)?.first ?: "",
            member.birthDate.year.toString(),
        )
    }

    override fun showProgress() {
        dialogManager.showLoadingDialog()
    }

    override fun hideProgress() {
        dialogManager.dismissLoadingDialog()
    }

    /**
     * Codes 4040 to 4043 each show a specific message in an alert; any other code, for example
     * 500, makes errorCodeToStringId return null and shows the generic error dialog with
     * DIALOG_ID_ERROR.
     */
    override fun selectTab(errorCode: Int) {
        val messageId = errorCodeToStringId(errorCode)
        if (messageId != null) {
            AlertDialogFragment.AlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.cancel_order_dialog_title))
                setMessage(getString(messageId))
                setPositiveButton(getString(R.string.common_ok))
                // Not cancellable, so the user must press OK to close the alert.
                setCancellable(false)
            }.build().also {
                dialogManager.showDialog(parentFragmentManager, it)
            }
        } else {
            dialogManager.showErrorDialog(parentFragmentManager, DialogManager.DIALOG_ID_ERROR)
        }
    }

    override fun hideList() {
        dialogManager.dismissListDialog()
    }

    /**
     * Enables the cancel button, undoing showOrderEmpty.
     */
    override fun showList() {
        binding.buttonCancelOrder.enable()
    }

    /**
     * A refresh closes every dialog shown through the dialog manager.
     */
    override fun refreshOrders() {
        dialogManager.dismissAllDialogs()
    }

    override fun showError() {
        navigator.navigateToError()
    }

    private fun notifyKeepClicked() {
        presenter.onCancelConfirmed()
    }

    /**
     * Returns a string resource id, or null for any code it does not list.
     */
    private fun errorCodeToStringId(errorCode: Int) =
        when (errorCode) {
            4040 -> R.string.cancel_order_failed_in_process_message
            4041 -> R.string.cancel_order_failed_no_drug_number_message
            4042 -> R.string.cancel_order_failed_voided_message
            4043 -> R.string.cancel_order_failed_sent_to_pharmacy_message
            else -> null
        }

    /**
     * Both helpers give the same text, so a reason reads the same in the list and once selected.
     */
    private companion object {
        private fun formatReasonTitle(
            activity: FragmentActivity,
            cancelOrderReason: CancelOrderReason,
        ): String = activity.cancelOrderReasonText(cancelOrderReason)

        private fun formatReasonLabel(
            activity: FragmentActivity,
            cancelOrderReason: CancelOrderReason,
        ): String = activity.cancelOrderReasonText(cancelOrderReason)
    }
}
