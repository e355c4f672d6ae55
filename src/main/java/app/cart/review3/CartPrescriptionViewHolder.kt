/*
 * Binds one prescription row of the cart review list and implements CartReviewView, so a lazily
 * created presenter can switch the row's delivery date, auto-refill, doctor and warning views on
 * and off. bindCartItem wraps the item in a CartReviewInfo, gives it to the presenter as its
 * interactor, attaches this view, and only then wires the auto-refill switch. onUpdateContent
 * reverses those steps before the row is reused. Clicks on the row go to the presenter, while the
 * item callbacks forward to the adapter listener. The moreInfoVisible Compose state is shared
 * between the price info button and the bottom sheet composition.
 */
package app.cart.review3

import android.content.res.Resources
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.cart.CartAdapter
import viewholder.ContainerViewHolder
import viewholder.moreInfoBottomSheet
import app.navigation3.BoldTextFormatter
import app.navigation3.DateFormatter
import app.navigation4.Navigator2
import app.phone.PhoneNumberFormatter
import pricing.CurrencyFormatter
import app.profile2.ProfileRepository
import app.draverio.DraveRioStatusSection
import app.ui.text.getThemeAttrData
import app.ui.binding.CartItemPrescriptionBinding
import app.ui.hide
import app.ui.setOnViewClick
import app.ui.show
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.linkifyText
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.prescription.Prescriber
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.cart.CartItemDetails
import com.weltenia.medcopharmacy.R
import androidx.core.view.ViewCompat
import androidx.compose.material3.Surface
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class CartPrescriptionViewHolder(
    private val appFeatureFlags: FeatureFlags,
    private val binding: CartItemPrescriptionBinding,
    private val cartAdapterListener: CartAdapter.CartAdapterListener,
    private val profileRepository: ProfileRepository,
    private val navigator: Navigator2,
    private val esiAnalyticsTracker: CheckoutActions
) : CartReviewView, ContainerViewHolder(binding.root) {

    /**
     * Formats money in the US locale with this row's resources. The same instance formats the
     * rebate discount, cash price and covered price.
     */
    private val priceFormatter =
        CurrencyFormatter(containerView.resources, Locale.US)

    /**
     * Created on first access, so one presenter exists per view holder. It is reattached on every
     * bind and detached in onUpdateContent.
     */
    private val presenter: CartReviewBasePresenter by lazy { CartReviewPresenter(esiAnalyticsTracker) }

    /**
     * Holds the CartReviewInfo of the current bind. It is set in bindCartItem and reset to null in
     * onUpdateContent.
     */
    @VisibleForTesting
    var cartItemRequest: CartReviewInteractor? = null

    // Whether the non-covered price info bottom sheet is shown
    private val moreInfoVisible = mutableStateOf(false)

    /**
     * These listeners are set once for the holder's lifetime and survive rebinding. Their lambdas
     * read presenter only when clicked, so construction does not create the lazy presenter.
     */
    init {
        binding.textRemoveRxFromCart.setOnClickListener {
            presenter.showCartItemDetails()
        }
        binding.textScheduleDeliveryDate.setOnViewClick { presenter.showPrescriptionInfo() }
    }

    // CartReviewView implementation

    override fun hideDeliveryDate() {
        binding.layoutDeliveryDate.hide()
    }

    override fun hideAutoRefillMessage() {
        binding.iconAutoRefillMessage.hide()
        binding.textAutoRefillMessage.hide()
    }

    override fun showAutoRefillToggle() {
        binding.switchAutoRefill.show()
    }

    override fun hideAutoRefillToggle() {
        binding.switchAutoRefill.hide()
    }

    override fun showDeliveryDate() {
        binding.layoutDeliveryDate.show()
    }

    override fun disableAutoRefill() {
        binding.switchAutoRefill.isChecked = false
    }

    override fun showAutoRefillMessage() {
        binding.iconAutoRefillMessage.show()
        binding.textAutoRefillMessage.show()
    }

    override fun enableAutoRefill() {
        binding.switchAutoRefill.isChecked = true
    }

    override fun hideDoctorInfo() {
        binding.textDoctorName.hide()
        binding.textDoctorNumber.hide()
    }

    /**
     * Navigation is delegated to Navigator2 with the person number and drug name passed in.
     */
    override fun openRefillDetails(personNumber: String, drugName: String) {
        navigator.navigateToMemberDrugAddCard(personNumber, drugName)
    }

    /**
     * The doctor line joins first and last name with a space, and the phone number goes through
     * PhoneNumberFormatter before it is inserted into its string. Because resources is read as
     * nullable with safe calls, a null value would set both texts to null.
     */
    override fun showPrescriber(prescriber: Prescriber) {
        val resources: Resources? = containerView.resources
        binding.textDoctorName.show()
        binding.textDoctorName.text =
            resources?.getString(R.string.cart_review_doctor, "${prescriber.firstName} ${prescriber.lastName}")
        binding.textDoctorNumber.visibility = View.VISIBLE
        binding.textDoctorNumber.text = resources?.getString(
            R.string.cart_review_phone_number,
            PhoneNumberFormatter.formatNumber(prescriber.phoneNumber)
        )
    }

    /**
     * These three callbacks pass the row's item unchanged to the adapter listener, so cart-level
     * handling stays outside the view holder.
     */
    override fun onCartItemChecked(cartReviewItem: CartReviewItem, isChecked: Boolean) {
        cartAdapterListener.onPrescriptionToggled(cartReviewItem, isChecked)
    }

    override fun onCartItemRemoved(cartReviewItem: CartReviewItem) {
        cartAdapterListener.onPrescriptionRemoved(cartReviewItem)
    }

    override fun onItemDetailsRequested(cartReviewItem: CartReviewItem) {
        cartAdapterListener.onPrescriptionDetails(cartReviewItem)
    }

    /**
     * Each warning follows three steps: paint colorBar with the theme's fillWarning colour, set
     * the message text, then show groupPrescriptionMessage. showMixedCartError and
     * showTooSoonWarning repeat this, while showPrescriptionInvalid uses fillError.
     */
    override fun showDoctorChangeWarning() {
        binding.colorBar.setBackgroundColor(
            binding.colorBar.context.getThemeAttrData(R.attr.fillWarning)
        )

        with(binding.textPrescriptionMessage) {
            text = resources.getString(R.string.renewal_has_doctor_change_message)
        }

        binding.groupPrescriptionMessage.show()
    }

    override fun showMixedCartError() {
        binding.colorBar.setBackgroundColor(
            binding.colorBar.context.getThemeAttrData(R.attr.fillWarning)
        )

        with(binding.textPrescriptionMessage) {
            // The full mixed-cart subtitle and the separate bolded "or" string are both handed to
            // BoldTextFormatter with the root context.
            text = BoldTextFormatter.format(
                binding.root.context,
                resources.getString(R.string.cart_cash_pricing_mixed_cart_error_messaging_subtitle),
                resources.getString(R.string.cart_cash_pricing_mixed_cart_error_bolded_or),
            )
        }

        binding.groupPrescriptionMessage.show()
    }

    /**
     * A null amount returns early and leaves the rebate text as it was, visible or hidden. Hiding
     * it is left to hideRebateDiscount.
     */
    override fun showRebateDiscount(amount: BigDecimal?) {
        if (amount == null) return

        val discountString = priceFormatter.format(amount)
        binding.textPaymentRebateDiscountMessage.text = binding.textPaymentRebateDiscountMessage.resources
            .getString(
                R.string.cart_review_smartshare_rebate_discount_message,
                discountString
            )
        binding.textPaymentRebateDiscountMessage.show()
    }

    override fun hideRebateDiscount() {
        binding.textPaymentRebateDiscountMessage.hide()
    }

    /**
     * For opportunity items, quantity and days supply come from the mail pricing of the
     * opportunity. If either is null or blank the quantity line is hidden, for example quantity
     * "90" with days supply "" hides it.
     */
    override fun bindOpportunity(cartReviewItem: CartReviewItem) {
        with(containerView.resources) {
            val pharmacyPricing = cartReviewItem.prescription.opportunity?.pricing
            val quantity = pharmacyPricing?.mail?.quantity
            val daySupply = pharmacyPricing?.mail?.daysSupply
            if (quantity.isNullOrBlank() || daySupply.isNullOrBlank()) {
                binding.textDrugQuantity.hide()
            } else {
                binding.textDrugQuantity.show()

                binding.textDrugQuantity.text = getString(
                    R.string.cart_review_drug_quantity_and_days_supply,
                    quantity,
                    daySupply
                )
            }

            // Inside with(resources), this is the Resources receiver, so the shared fill uses the
            // same resources as the quantity string.
            populateCommonDrugInfo(this, cartReviewItem)
        }
    }

    /**
     * Unlike bindOpportunity, this shows the quantity line unconditionally, using the drug's own
     * quantity and days supply.
     */
    override fun bindShippingInfo(
        cartReviewItem: CartReviewItem,
        selectedShippingType: ShippingType
    ) {
        val localeData = containerView.resources
        binding.textDrugQuantity.show()
        binding.textDrugQuantity.text = localeData
            .getString(
                R.string.cart_review_drug_quantity_and_days_supply,
                cartReviewItem.prescription.drug.quantity,
                cartReviewItem.prescription.drug.daysSupply
            )

        // A date is shown only when the item has a delivery date and STANDARD shipping is
        // selected. Any other shipping type, or a null date, falls to the schedule prompt branch.
        if (cartReviewItem.cartItemDetails.deliveryDate != null && selectedShippingType == ShippingType.STANDARD) {
            val localDate = cartReviewItem.cartItemDetails.deliveryDate

            // The pattern gives an abbreviated weekday and month with an unpadded day of month.
            // The fixed US locale keeps the English abbreviations regardless of device language.
            val formattedDate = DateTimeFormatter
                .ofPattern("EEE. MMM. d", Locale.US)
                .format(localDate)

            // formattedDate is passed twice: inside the full estimated-delivery sentence and again
            // on its own as the second argument to BoldTextFormatter.
            binding.textEstimatedDeliveryDate.text = BoldTextFormatter.format(
                binding.root.context,
                binding.root.context.getString(
                    R.string.delivery_scheduling_estimated_delivery,
                    formattedDate
                ),
                formattedDate
            )
            // With a date, the action text becomes common_change; the else branch swaps both texts
            // to the scheduling prompts.
            binding.textScheduleDeliveryDate.text =
                binding.root.context.getString(R.string.common_change)
        } else {
            binding.textEstimatedDeliveryDate.text =
                binding.root.context.getString(R.string.cart_review_schedule_delivery_date)
            binding.textScheduleDeliveryDate.text =
                binding.root.context.getString(R.string.cart_review_estimated_delivery_schedule)
        }

        populateCommonDrugInfo(localeData, cartReviewItem)
    }

    /**
     * Test kit rows drop doctor info and any warning and show a kit-quantity string in the
     * quantity line.
     */
    override fun showCovidTestKits(quantity: String) {
        hideDoctorInfo()
        binding.groupPrescriptionMessage.hide()
        binding.textDrugQuantity.show()
        binding.textDrugQuantity.text = binding.root.resources.getString(
            R.string.cart_review_covid_test_kits_quantity,
            quantity
        )
    }

    override fun hideWarningGroup() {
        binding.groupPrescriptionMessage.hide()
    }

    override fun hideWarningGroupContent() {
        binding.groupPrescriptionMessage.hide()
    }

    override fun showTooSoonWarning(nextRefillDate: LocalDate) {
        binding.colorBar.setBackgroundColor(
            binding.colorBar.context.getThemeAttrData(R.attr.fillWarning)
        )

        with(binding.textPrescriptionMessage) {
            text = resources.getString(
                R.string.refill_too_soon_warning_message,
                DateFormatter.formatUsDate(nextRefillDate)
            )
        }

        binding.groupPrescriptionMessage.show()
    }

    /**
     * The message is built and set before linkifyText runs on it. The link callback passes the
     * raw, unformatted number to onShowMessage, while the visible text uses the formatted one.
     */
    override fun showPrescriptionInvalid(customerServicePhoneNumber: String) {
        binding.textPrescriptionMessage.text = buildInvalidPrescriptionMessage(customerServicePhoneNumber)
        binding.textPrescriptionMessage.linkifyText {
            cartAdapterListener.onShowMessage(customerServicePhoneNumber)
        }
        binding.colorBar.setBackgroundColor(
            binding.colorBar.context.getThemeAttrData(R.attr.fillError)
        )
        binding.groupPrescriptionMessage.show()
    }

    /**
     * Detaching first stops presenter calls into this row. Clearing the switch listener means
     * later isChecked writes, from enableAutoRefill, disableAutoRefill or setAutoRefillChecked
     * during the next bind, no longer reach onAutoRefillToggled.
     */
    override fun onUpdateContent() {
        presenter.detachView()
        binding.switchAutoRefill.setOnCheckedChangeListener(null)
        cartItemRequest = null
    }

    /**
     * The order matters. The interactor is assigned before attachView, and the switch listener is
     * set last, so any checked state the presenter sets on the switch while attaching does not
     * echo back as a user toggle.
     */
    internal fun bindCartItem(
        cartReviewItem: CartReviewItem,
        profileRepository: ProfileRepository,
        shippingMethod: ShippingMethod?,
        pharmacyRepCallEnabled: Boolean,
        isCartSyncEnabled: Boolean
    ) {
        // The customer service number always comes from the default contact resource, not from the
        // item.
        val customerServicePhoneNumber =
            containerView.resources.getString(R.string.contact_us_default_number)
        @Suppress("VisibleForTests")
        val cartReviewInfo = CartReviewInfo(
            cartReviewItem,
            null,
            shippingMethod,
            profileRepository,
            customerServicePhoneNumber,
            pharmacyRepCallEnabled,
            isCartSyncEnabled
        )
        presenter.interactor = cartReviewInfo

        cartItemRequest = cartReviewInfo
        attachPresenter()
        binding.switchAutoRefill.setOnCheckedChangeListener { _, isChecked ->
            presenter.onAutoRefillToggled(isChecked)
        }
    }

    private fun attachPresenter() {
        presenter.attachView(this)
    }

    /**
     * The number is formatted first and inserted into the full template. The template and the
     * separate bold string then go to BoldTextFormatter with the item view's context.
     */
    private fun buildInvalidPrescriptionMessage(customerServicePhoneNumber: String): CharSequence {
        val formattedPhoneNumber =
            PhoneNumberFormatter.formatNumber(customerServicePhoneNumber)
        val template = binding.textPrescriptionMessage.resources.getString(
            R.string.cart_review_prescription_invalid_message_full,
            formattedPhoneNumber
        )
        val span = binding.textPrescriptionMessage.resources.getString(
            R.string.cart_review_prescription_invalid_message_bold
        )
        return BoldTextFormatter.format(itemView.context, template, span)
    }

    /**
     * Shared by bindOpportunity and bindShippingInfo. It fills name, strength, Rx number, price,
     * pharmacy, the Drave Rio section and the Medicare plan line, then sets the member badge and
     * the accessibility delegates.
     */
    private fun populateCommonDrugInfo(res: Resources, item: CartReviewItem) {
        binding.textDrugName.text = item.prescription.drug.name
        binding.textDrugStrength.text = item.prescription.drug.strength

        binding.run {
            // New prescriptions show no Rx number. Otherwise displayableRxNumber is used, falling
            // back to rxNumber when it is null.
            if (item.prescription.isNewRx) {
                textDrugRxNumber.hide()
            } else {
                textDrugRxNumber.show()
                textDrugRxNumber.text = res.getString(
                    R.string.common_rx_number,
                    item.prescription.displayableRxNumber ?: item.prescription.rxNumber
                )
            }

            // Cash-type items with a cash price switch the label to the non-covered price, show
            // the info button and set up the sheet. A cash item without a price shows the
            // not-available text instead.
            if (item.prescription.isCashType) {
                item.prescription.actionableInfo?.cashPrice?.let { cashPrice ->
                    textRxPriceLabel.text =
                        res.getString(R.string.cart_review_items_non_covered_price)

                    moreInfoButton.show()
                    // The sheet composition is installed before the click listener, so setting
                    // moreInfoVisible to true has content ready to recompose.
                    setupMoreInfoBottomSheet()

                    moreInfoButton.setOnClickListener { moreInfoVisible.value = true }
                    textRxPrice.text = priceFormatter.format(cashPrice)
                } ?: run {
                    textRxPrice.setText(R.string.common_not_available)
                }
            } else {
                // Non-cash items use the details price. A null price shows the not-available text
                // rather than an empty field.
                if (item.cartItemDetails.price != null) {
                    val prescriptionPrice =
                        priceFormatter.format(item.cartItemDetails.price!!)
                    textRxPrice.text = prescriptionPrice
                } else {
                    textRxPrice.setText(R.string.common_not_available)
                }
            }

            val fullPharmacyName = item.cartItemDetails.pharmacyName
            // The filled-by line needs both a non-blank pharmacy name and the pharmacy name
            // feature flag; either missing hides it.
            if (!fullPharmacyName.isNullOrBlank() && appFeatureFlags.isPharmacyNameEnabled()) {
                textFilledByPharmacy.text = binding.root.resources.getString(
                    R.string.common_filled_by,
                    item.cartItemDetails.pharmacyName
                )
                textFilledByPharmacy.show()
            } else {
                textFilledByPharmacy.hide()
            }

            // The Drave Rio section is composed only when the app flag is on and the profile's
            // shouldDisplaySavingsCards is true. A null profile or null feature flags counts as
            // false, and in that case setContent is not called.
            if (appFeatureFlags.isDraveRioEnabled() &&
                profileRepository.getProfile()?.featureFlags?.shouldDisplaySavingsCards == true) {
                binding.draveRioSection.setContent {
                    DraveRioStatusSection(
                        status = item.cartItemDetails.draveRioStatus,
                        onAddDraveRioClick = { presenter.loadPrescriptionDetails() }
                    )
                }
            }

            // Only ALREADY_ENROLLED shows the opted-in line; every other status hides it.
            textOptedInToMedicarePaymentPlan.apply {
                when (item.cartItemDetails.prescriptionMedicarePaymentPlanStatus) {
                    CartItemDetails.PrescriptionMedicarePaymentPlanStatus.ALREADY_ENROLLED -> show()
                    else -> hide()
                }
            }
        }

        // The badge name is the first element of the preferred name, or an empty string when there
        // is none.
        val name = profileRepository
            .getPreferredName(item.prescription.memberDetails.personNumber)
            ?.first.orEmpty()
        val member = profileRepository.getMember(item.prescription.memberDetails.personNumber)
        // When a member record exists, the birth year is added to the badge; otherwise only the
        // name is set.
        member?.let { binding.memberBadge.setNameAndBirthYear(name, it.birthDate.year.toString()) }
            ?: binding.memberBadge.setNameAndBirthYear(name)

        // Both delegates are replaced on every bind, so the spoken text always names the drug
        // currently bound to the row.
        binding.textRemoveRxFromCart.setRemoveRxAccessibility(item.prescription.drug.name)
        binding.switchAutoRefill.setAutoRefillAccessibility(item.prescription.drug.name)
    }

    @VisibleForTesting
    internal fun setAutoRefillChecked(isChecked: Boolean) {
        binding.switchAutoRefill.isChecked = isChecked
    }

    @VisibleForTesting
    internal fun View.setAutoRefillAccessibility(drugName: CharSequence) {
        ViewCompat.setAccessibilityDelegate(
            this,
            AutoRefillAccessibilityDelegate(drugName)
        )
    }

    @VisibleForTesting
    internal fun View.setRemoveRxAccessibility(drugName: CharSequence) {
        ViewCompat.setAccessibilityDelegate(
            this,
            RemoveRxAccessibilityDelegate(drugName)
        )
    }

    /**
     * DisposeOnViewTreeLifecycleDestroyed keeps the composition alive until the view tree's
     * lifecycle is destroyed, not merely when the view detaches, so a recycled row does not lose
     * it.
     */
    private fun setupMoreInfoBottomSheet() {
      binding.bottomSheetComposeView.run {
          setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
          setContent {
              MobilePatientAndroidTheme {
                  Surface {
                      // Reading moreInfoVisible.value inside the composition subscribes it to
                      // changes. Setting the value to true from the button shows the sheet, and
                      // the close callback sets it to false, which removes the sheet.
                      if (moreInfoVisible.value) {
                          moreInfoBottomSheet(onCloseClick = { moreInfoVisible.value = false })
                      }
                  }
              }
          }
      }
    }
}
