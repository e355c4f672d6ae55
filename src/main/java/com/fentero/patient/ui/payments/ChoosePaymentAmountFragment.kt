/*
 * Shows the payment amount choice and relays taps and typed amounts to PaymentPresenter, which
 * answers through the PaymentView callbacks below. Members are injected in onAttach and the view
 * is wired in onViewCreated. The presenter is bound only between onStart and onStop. Amounts go
 * through a US-locale CurrencyFormatter, and the payment plan banner and the error dialog are
 * Compose content set into views of the layout.
 */
package com.fentero.patient.ui.payments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.m3p.PaymentPlanInfoBannerWithLink
import app.m3p.SsoErrorDialog
import app.navigation4.Navigator2 as Navigator
import app.ui.binding.PaymentAmountBinding
import app.ui.hide
import app.ui.host.AppBarPresenter
import app.ui.show
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.getActivityPresenter
import app.ui.util.openCustomTab
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.patient.ui.custom.TextInputPrice
import com.fentero.patient.ui.dialog.DialogManager
import dagger.Lazy
import delegates.viewBinding
import com.weltenia.medcopharmacy.R
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import payment.PaymentPresenter
import payment.PaymentView
import pricing.CurrencyFormatter

/**
 * The balance payment screen, where the member picks the amount to pay. It holds what the screen
 * component injects: the payment presenter, the app bar, dialogs and navigation. The presenter
 * drives it through PaymentView; Next hands the amount on to the payment review.
 */
class ChoosePaymentAmountFragment : Fragment(), PaymentView {

    /**
     * lateinit, so reading it before the injection in onAttach throws.
     */
    @Inject lateinit var presenter: PaymentPresenter
    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject lateinit var dialogManager: DialogManager
    @Inject lateinit var navigator: Navigator

    var binding: PaymentAmountBinding by viewBinding()

    /**
     * Built in onAttach from the context's resources with Locale.US; every amount on this screen
     * is formatted through it.
     */
    private lateinit var currencyFormatter: CurrencyFormatter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the members are set before any lifecycle code.
        getActivityPresenter()?.injectChoosePaymentAmountFragment(this)
        super.onAttach(context)
        currencyFormatter = CurrencyFormatter(context.resources, Locale.US)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentAmountBinding.bind(inflater.inflate(R.layout.choose_payment_amount_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutFullAmount.setOnClickListener { presenter.onFullBalanceSelected() }
        binding.layoutPartialAmount.setOnClickListener { presenter.onPartialBalanceSelected() }
        // Every price change reported by the partial amount field is forwarded unchanged to the
        // presenter.
        binding.textPaymentMethodPartialAmount.listener = object : TextInputPrice.PriceChangeListener {
            override fun onPriceChanged(price: BigDecimal) {
                presenter.onBalanceEntered(price)
            }
        }
        binding.buttonNext.setOnClickListener { presenter.onPayClicked() }
        val appBar = lazyAppBarHelper.get()
        appBar.showNavigation()
        appBar.clearMenu()
        appBar.setTitle(getString(R.string.choose_payment_amount_title))
    }

    override fun onStart() {
        super.onStart()
        // onStart reaches the presenter before attach, so it runs before the presenter has this
        // view; onStop and detach mirror that order before super.onStop.
        presenter.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        presenter.onStop()
        presenter.detach()
        super.onStop()
    }

    override fun showProgress() {
        dialogManager.showLoadingDialog()
    }

    override fun hideProgress() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showAccountBalance(accountBalance: BigDecimal?) {
        // The balance may be null; formatOrNull is the formatter call that accepts it.
        binding.textPaymentMethodFullAmount.text = currencyFormatter.formatOrNull(accountBalance)
    }

    /** There is a balance to pay: the full/partial choice. */
    override fun showCreditBalance() {
        binding.layoutChoosePaymentAmount.show()
    }

    /** Nothing is owed: no amount to choose. */
    override fun showZeroBalance() {
        binding.layoutChoosePaymentAmount.hide()
    }

    override fun showFullBalanceSelected() {
        // INVISIBLE keeps the unchecked checkmark's space in the layout, while the partial amount
        // field is removed with hide().
        binding.imagePaymentMethodFullCheckmark.visibility = View.VISIBLE
        binding.imagePaymentMethodPartialCheckmark.visibility = View.INVISIBLE
        binding.textPaymentMethodPartialAmount.hide()
    }

    override fun showPartialBalanceSelected() {
        binding.imagePaymentMethodFullCheckmark.visibility = View.INVISIBLE
        binding.imagePaymentMethodPartialCheckmark.visibility = View.VISIBLE
        binding.textPaymentMethodPartialAmount.show()
    }

    override fun showPartialAmount(balanceDue: BigDecimal) {
        binding.textPaymentMethodPartialAmount.setText(currencyFormatter.formatAbsolute(balanceDue))
    }

    override fun showPayButtons() {
        binding.buttonNext.isEnabled = true
    }

    override fun hidePayButtons() {
        binding.buttonNext.isEnabled = false
    }

    override fun showPaymentOptions(accountBalance: BigDecimal?, amount: BigDecimal?, paymentMethods: PaymentMethods, balanceDue: BigDecimal?) {
        // Navigation happens only when both the account balance and the amount are non-null; a
        // null in either returns before navigating, while a null balanceDue is passed on. For
        // example, balance 40.00 with amount null leaves the screen where it is.
        navigator.navigateToPaymentFlow(accountBalance ?: return, amount ?: return, paymentMethods, balanceDue)
    }

    /** The payment plan's amount is the amount paid. */
    override fun showIraAmount(iraAmount: BigDecimal) {
        // The formatted IRA amount fills the info string's placeholder before the line is made
        // visible.
        binding.textPaymentMethodPartialAmountInfo.text = getString(R.string.choose_payment_amount_iras_amount, currencyFormatter.format(iraAmount))
        binding.textPaymentMethodPartialAmountInfo.show()
    }

    override fun showIraAmountPrompt(iraAmount: BigDecimal) {
        // The partial amount field is filled with the IRA amount and disabled, so the member
        // cannot type a different one.
        binding.textPaymentMethodPartialAmount.setText(currencyFormatter.format(iraAmount))
        binding.textPaymentMethodPartialAmount.isEnabled = false
    }

    override fun showIraEnrollmentPrompt() {
        binding.textPaymentMethodPartialAmountInfo.show()
    }

    /** Fully enrolled in the payment plan: the banner links to managing it. */
    override fun showFullEnrolled() {
        // Both texts are given, so the banner gets a link whose click asks the presenter for an
        // SSO token.
        showBanner(getString(R.string.medicare_plan_link_medicare_prescription_payment_plan), getString(R.string.medicare_plan_common_manage_account_link))
    }

    override fun showClientEnrolled() {
        showBanner(getString(R.string.medicare_plan_manage_payments_through_plan_provider), null)
    }

    override fun showNotEnrolled() {
        binding.medicarePrescriptionPaymentPlanBanner.hide()
    }

    override fun showEnrollmentError() {
        binding.ssoErrorDialog.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MobilePatientAndroidTheme {
                    // Closing only hides the compose view; the content set here stays until it is
                    // disposed or replaced by the next setContent.
                    SsoErrorDialog(onCloseClick = { binding.ssoErrorDialog.hide() })
                }
            }
            show()
        }
    }

    override fun openSsoUrl(url: String) {
        // activity is null once the fragment is detached; then no tab opens.
        activity?.openCustomTab(url)
    }

    override fun showLoadingFailure() {
        dialogManager.showGenericErrorDialog()
    }

    /** Error 3005: the member has no shipping address yet; a new one for that person opens. */
    override fun requestPersonNumber(personNumber: String) {
        // A new Address of type SHIPPING carrying the given person number is handed to the address
        // editor.
        navigator.navigateToAddressEdit(Address(addressType = Address.AddressType.SHIPPING, personNumber = personNumber))
    }

    override fun showError() {
        dialogManager.showGenericErrorDialog()
    }

    override fun showNoConnection() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun onStopped() {
        // Dismisses the loading dialog, so a progress dialog shown before the presenter stopped
        // does not stay up.
        dialogManager.dismissLoadingDialog()
    }

    /**
     * Shared by the enrollment banners: onLinkClick is null when linkText is null, otherwise a
     * lambda calling presenter.fetchSsoToken. For example, showClientEnrolled passes null and gets
     * a banner with no click handler.
     */
    private fun showBanner(headerText: String, linkText: String?) {
        binding.medicarePrescriptionPaymentPlanBanner.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MobilePatientAndroidTheme {
                    PaymentPlanInfoBannerWithLink(
                        headerText = headerText,
                        linkText = linkText,
                        onLinkClick = linkText?.let { { presenter.fetchSsoToken() } }
                    )
                }
            }
            show()
        }
    }
}
