/*
 * Fragment that acts as the passive ComparePricesView for ComparePricesPresenter, showing a
 * prescription's retail and mail pricing, a savings or convenience banner, dialogs, and navigation
 * to shipping-address editing. In onAttach it injects dependencies, builds a US-locale
 * CurrencyFormatter, and hands the presenter a CartPricingInteractor built from the prescription
 * in the navigation arguments. The presenter is attached in onStart and detached in onDestroyView,
 * and the get-supply button asks it to load. While the user scrolls, the fragment reports to
 * CartFabController how much room the fully visible supply button takes.
 */
package com.fentero.patient.ui.retailtomail

import delegates.viewBinding
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import app.cart.usecase.CartAddRxUseCase
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.prescription.Opportunity
import com.fentero.core.data.local.prescription.OpportunityPrice
import com.fentero.core.data.local.prescription.Prescription
import app.ui.binding.ComparePricesBinding as ComparePricesFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import prescription.refill.CartPricingInteractor
import prescription.refill.ComparePricesFragmentArgs
import prescription.refill.ComparePricesPresenter
import prescription.refill.ComparePricesView
import pricing.CurrencyFormatter
import dagger.Lazy
import app.ui.hide
import app.ui.show
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import app.navigation4.CartFabController
import app.navigation4.Navigator2 as Navigator
import app.ui.util.getActivityPresenter
import util.resolveColor

class ComparePricesFragment : Fragment(), ComparePricesView {

    private var binding: ComparePricesFragmentBinding by viewBinding<ComparePricesFragmentBinding>()

    @Inject lateinit var presenter: ComparePricesPresenter
    @Inject lateinit var lazyCartHelper: Lazy<CartFabController>
    /**
     * Not injected: onAttach creates it, and it must exist before any price is shown.
     */
    lateinit var currencyFormatter: CurrencyFormatter
    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject lateinit var pricingFormatter: CheckoutActions
    @Inject lateinit var savingsCalculator: FeatureFlags
    @Inject lateinit var addPrescriptionToCartUseCase: CartAddRxUseCase
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var dialogManager: DialogManager
    /**
     * Resolved through Dagger Lazy on every access; Lazy creates the instance on the first get and
     * returns that same instance afterwards.
     */
    private val appBarController: AppBarPresenter
            get() = lazyAppBarHelper.get()
    private val bottomBarController: CartFabController
        get() = lazyCartHelper.get()
    private val navArgs: ComparePricesFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on each access, so the arguments must contain a
     * prescription by onAttach.
     */
    private val prescription: Prescription
        get() = navArgs.prescription

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComparePricesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection must happen before the next two lines use addPrescriptionToCartUseCase; if no
        // activity presenter is found, nothing is injected and the lateinit reads throw.
        getActivityPresenter()?.injectComparePricesFragment(this)
        currencyFormatter = CurrencyFormatter(context.resources, Locale.US)
        presenter.interactor = CartPricingInteractor(prescription, addPrescriptionToCartUseCase)

        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()

        // Called on every start, so the presenter can push view updates again after the fragment
        // returns to the foreground.
        presenter.attach(this)
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView so the presenter stops calling view methods before
        // the binding goes away.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonGetSupply.setOnClickListener {
            presenter.load()
        }

        // Send a focus accessibility event for the banner title once posted
        view.post {
            binding.bannerTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        // Update the bottom inset once the scroll content has been laid out
        val scrollBounds = Rect()
        // If layout is already complete, the button is measured immediately; otherwise a one-shot
        // listener removes itself on the first layout pass so the measurement runs only once.
        if (view.isLaidOut && !view.isLayoutRequested) {
            binding.scrollContent.getHitRect(scrollBounds)
            updateSupplyButton(scrollBounds)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    binding.scrollContent.getHitRect(scrollBounds)
                    updateSupplyButton(scrollBounds)
                }
            })
        }
        // Every scroll step recomputes visibility, reusing scrollBounds as scratch space, since
        // updateSupplyButton overwrites it on each call.
        binding.scrollContent.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int -> updateSupplyButton(scrollBounds) }

        setupAppBar()
    }

    override fun showPrescription(prescription: Prescription) {
        binding.run {
            prescriptionTitle.text = prescription.drug.name
            // Locale.ROOT keeps lowercasing independent of the device language.
            prescriptionDose.text = prescription.drug.strength.toLowerCase(Locale.ROOT)
            prescriptionNumber.text = prescription.displayableRxNumber
            prescriptionDoctor.text = "${prescription.prescriber.firstName} ${prescription.prescriber.lastName}"
        }
    }

    override fun showCurrentPricingTitle() {
        binding.currentPricingTitle.setText(R.string.rtm_compare_prices_current_pricing_title)
    }

    override fun showCurrentPricingTitleMtf() {
        binding.currentPricingTitle.setText(R.string.rtm_compare_prices_current_pricing_title_mtf)
    }

    override fun showCurrentPricePrescription(prescriptionPrice: BigDecimal) {
        binding.currentPricingPrescriptionPriceLabel.show()
        binding.currentPricingPrescriptionPrice.show()
        binding.currentPricingPrescriptionPrice.text = currencyFormatter.format(prescriptionPrice)
    }

    override fun hideCurrentPricingPrice() {
        binding.currentPricingPrescriptionPriceLabel.hide()
        binding.currentPricingPrescriptionPrice.hide()
    }

    override fun showRetailPricing(opportunity: Opportunity) {
        // Each retail price entry is formatted by formatRetailPrice and joined with the separator
        // string padded by spaces; two entries give "first SEP second", one entry gives no
        // separator, and an empty list gives an empty subtitle.
        binding.currentPricingSubtitle.text = opportunity.pricing.retail.pricing.joinToString(
            separator = " ${binding.deliveryPricingTitle.resources.getString(R.string.rtm_compare_prices_pricing_separator)} ",
            transform = ::formatRetailPrice)
        binding.currentPricingSupply.text = binding.currentPricingSupply.resources
                .getString(R.string.rtm_compare_prices_days, opportunity.pricing.retail.daysSupply)
        binding.currentPricingQuantity.text = opportunity.pricing.retail.quantity
    }

    /**
     * Combines the currency-formatted price and that entry's days supply into one string resource.
     */
    private fun formatRetailPrice(price: OpportunityPrice): CharSequence {
        return binding.currentPricingSubtitle.resources.getString(R.string.rtm_compare_prices_pricing,
                currencyFormatter.format(price.price),
                price.daysSupply)
    }

    override fun hideDeliveryPricing() {
        binding.deliveryPricingPrescriptionPriceLabel.hide()
        binding.deliveryPricingPrescriptionPrice.hide()
    }

    override fun showDeliveryPrescriptionPrice(prescriptionPrice: BigDecimal) {
        binding.deliveryPricingPrescriptionPriceLabel.show()
        binding.deliveryPricingPrescriptionPrice.show()
        binding.deliveryPricingPrescriptionPrice.text = currencyFormatter.format(prescriptionPrice)
    }

    override fun showMailPricing(opportunity: Opportunity) {
        // Builds the same joined layout as the retail subtitle, but from the mail pricing entries.
        binding.deliveryPricingSubtitle.text = opportunity.pricing.mail.pricing.joinToString(
            separator = " ${binding.deliveryPricingTitle.resources.getString(R.string.rtm_compare_prices_pricing_separator)} ",
            transform = ::formatMailPrice)
        binding.deliveryPricingSupply.text = binding.deliveryPricingSupply.resources
                .getString(R.string.rtm_compare_prices_days, opportunity.pricing.mail.daysSupply)
        binding.deliveryPricingQuantity.text = opportunity.pricing.mail.quantity
    }

    /**
     * Fills the same string resource as formatRetailPrice; only the source view for resources
     * differs.
     */
    private fun formatMailPrice(price: OpportunityPrice): CharSequence {
        return binding.deliveryPricingSubtitle.resources.getString(R.string.rtm_compare_prices_pricing,
                currencyFormatter.format(price.price),
                price.daysSupply)
    }

    /**
     * Uses the same banner background as showSavings, but hides the subtitle because no amounts
     * are shown.
     */
    override fun showConvenienceBanner() {
        binding.layoutBanner.apply {
            context.also {
                setBackgroundResource(resolveColor(it, R.attr.retailToMailSavingsBackground))
            }
        }
        binding.bannerTitle.setText(R.string.rtm_compare_prices_convenience_title)
        binding.bannerSubtitle.hide()
    }

    override fun showSavings(annualSavings: BigDecimal, monthlySavings: BigDecimal) {
        binding.layoutBanner.apply {
            context.also {
                setBackgroundResource(resolveColor(it, R.attr.retailToMailSavingsBackground))
            }
        }
        // The subtitle is made visible again because showConvenienceBanner may have hidden it
        // earlier.
        binding.run {
            bannerTitle.text = resources.getString(R.string.rtm_compare_prices_savings_title, currencyFormatter.format(annualSavings))
            bannerSubtitle.show()
            bannerSubtitle.text = resources.getString(R.string.rtm_compare_prices_savings_subtitle, currencyFormatter.format(monthlySavings))
        }
    }

    override fun showProgressDialog() {
        dialogManager.showLoadingDialog()
    }

    override fun dismissDialog() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showErrorDialog() {
        dialogManager.showErrorDialog()
    }

    override fun showDialog() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun navigateToAddress(personNumber: String) {
        // Only the address type and person number are set, giving a shipping Address for the
        // editor to fill in.
        val address = Address(addressType = Address.AddressType.SHIPPING, personNumber = personNumber)
        navigator.navigateToAddressEdit(address)
    }

    private fun updateSupplyButton(scrollBounds: Rect) {
        // getLocalVisibleRect fills scrollBounds with the button's visible part, and the space is
        // reported only when the whole button is visible. Example: a 48px button with a 16px
        // bottom margin posts 64, while 30px of it showing posts 0.
        if (binding.buttonGetSupply.getLocalVisibleRect(scrollBounds) && scrollBounds.height() >= binding.buttonGetSupply.height) {
            // If the layout params carry no margins, the bottom margin counts as 0.
            val buttonHeight = binding.buttonGetSupply.height + ((binding.buttonGetSupply.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

            bottomBarController.postCount(buttonHeight)
        } else {
            bottomBarController.postCount(0)
        }
    }

    /**
     * Runs from onViewCreated, so the app bar is reset each time this view is created: the menu is
     * cleared before the title is set and navigation is shown.
     */
    private fun setupAppBar() {
        appBarController.run {
            clearMenu()
            setTitle(getString(R.string.rtm_compare_prices_title))
            prepareAnimation()
            showNavigation()
        }
    }

    companion object
}
