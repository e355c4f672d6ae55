/*
 * Shows one row per household member for ordering COVID test kits, pairing each member with the
 * availability entry at the same index. Each bind reads the cart through cartRepository to find
 * kits already ordered for that member. It then picks one of three states: no kits available, none
 * in the cart yet, or already in the cart. The state decides which button shows, how the quantity
 * spinner is filled and whether it can be edited. Changing the spinner redraws the row's banner,
 * and add or remove clicks hand a CovidTestKit to the TestKitClickListener; the adapter never
 * changes the cart itself.
 */
package com.fentero.patient.ui.covidtestkits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.cart.CovidTestKit
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailablePerMember
import com.weltenia.medcopharmacy.R
import app.ui.disable
import app.ui.hide
import app.ui.setOnViewClick
import app.ui.show
import app.ui.util.setTrackedItemSelectedListener
import app.ui.util.suppressAccessibilityForDelay
import ui.spinner.HeaderSpinnerAdapter
import app.ui.binding.CovidTestKitsListItemBinding
import app.ui.text.getThemeAttrData
import cart2.CartRepository

/**
 * Item count comes from availableKitDetails, while binding also indexes members by position, so
 * members must hold at least as many entries as availableKitDetails.
 */
class CovidTestKitsAdapter(
    private val testKitItemClickListener: TestKitClickListener,
    private val members: List<Member>,
    private val cartRepository: CartRepository,
    private val covidTestKitsAvailabilityDetails: CovidTestKitsAvailabilityDetails
) : RecyclerView.Adapter<CovidTestKitsAdapter.CovidTestKitViewHolder>() {

    // Set when a kit is added to the cart so the next spinner selection does not refresh the banner
    private var ignoringSpinnerChange = false

    /**
     * Receives kits built from a row's selected quantity; the adapter only reports clicks and
     * leaves cart changes to the implementer.
     */
    interface TestKitClickListener {
        fun removeFromCart(item: CovidTestKit)
        fun addToCart(item: CovidTestKit)
    }

    // Quantity of test kits already in the cart for the given member, or 0 if none
    private fun getCartKitQuantity(personNumber: String): Int {

        val cartItems = cartRepository.cartItems

        // A null cart gives 0, the same as a cart with no matching line.
        cartItems?.let {
            cartItems.forEach {
                // A cart line counts as a test kit only when both the NDC and the NPI equal the
                // constants that the add and remove buttons send.
                if (it.newRx?.ndc == CART_ITEM_NDC && it.newRx?.prescriberNpi == CART_ITEM_NPI) {
                    // Non-digits are stripped before comparing, so separators in the stored phone
                    // number do not prevent a match.
                    val phoneNumberText = it.newRx?.prescriberPhoneNumber?.filter { phoneNumber -> phoneNumber.isDigit() }

                    if (phoneNumberText == CART_ITEM_PHONE && it.newRx?.personNumber == personNumber)
                        // The first matching line for the member wins, and a null quantity on it
                        // is read as 0.
                        return it.newRx?.covidTestKitQuantity ?: 0
                }
            }
        }
        return 0
    }

    /**
     * The position indexes both lists, so member and availability entries must be in the same
     * order.
     */
    override fun onBindViewHolder(holder: CovidTestKitViewHolder, item: Int) {
        holder.bindMember(
            members[item],
            covidTestKitsAvailabilityDetails.availableKitDetails[item]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CovidTestKitViewHolder {
        val binding = CovidTestKitsListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CovidTestKitViewHolder(binding)
    }

    private fun setupQuantitySpinner(
        maxQuantity: Int,
        binding: CovidTestKitsListItemBinding
    ) {
        var quantities = arrayListOf<String>()
        // Worked values: maxQuantity 1 gives ["0"], 5 gives ["4", "2"] and 6 gives ["6", "4",
        // "2"].
        if (maxQuantity < COVID_TEST_KITS_PER_PACKAGE)
            quantities = arrayListOf("0")
        else {
            // Only whole packages are offered, largest quantity first
            for (i in maxQuantity downTo (0 + 1))
                if (i % COVID_TEST_KITS_PER_PACKAGE == 0)
                    quantities.add(i.toString())
        }

        val adapter = HeaderSpinnerAdapter(
            binding.root.context,
            quantities,
            binding.root.resources.getString(R.string.dose_reminders_create_select)
        )
        binding.spinnerQuantity.adapter = adapter
        (binding.spinnerQuantity.adapter as HeaderSpinnerAdapter<*>)
            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Position 1 is selected on every rebuild, so a rebound row does not keep its earlier
        // choice.
        binding.spinnerQuantity.setSelection(1)
        binding.spinnerQuantity.suppressAccessibilityForDelay()
    }

    private fun bindBanner(
        binding: CovidTestKitsListItemBinding,
        availableQuantity: Int,
        maximumAllowed: Int
    ) {

        // With maximumAllowed 8, an available count of 4 shows the count, 1 shows the no-tests
        // banner, and 8 or more shows the delivery banner.
        if (availableQuantity >= COVID_TEST_KITS_PER_PACKAGE && availableQuantity < maximumAllowed)
            showAvailableBanner(binding, availableQuantity)
        else if (availableQuantity < COVID_TEST_KITS_PER_PACKAGE)
            showNoTestsBanner(binding)
        else
            showDeliveryBanner(binding)
    }

    private fun showAvailableBanner(
        binding: CovidTestKitsListItemBinding,
        availableQuantity: Int
    ) {
        binding.covidTestKitsAlertMessageText.text = binding.root.resources.getString(
            R.string.covid_test_kits_currently_available_quantity,
            availableQuantity.toString()
        )
        binding.covidTestKitsAlertMessageSection.setBackgroundColor(
            binding.root.context.getThemeAttrData(R.attr.backgroundInlineWarningBanner)
        )
        // Clearing the filter removes the error tint that showNoTestsBanner leaves on a recycled
        // row.
        binding.covidTestKitsAlertMessageIcon.clearColorFilter()
        binding.covidTestKitsAlertMessageText.setTextColor(
            binding.root.context.getThemeAttrData(R.attr.textColorInlineWarningBanner)
        )
    }

    private fun showDeliveryBanner(binding: CovidTestKitsListItemBinding) {
        // Clears the error tint for the same reason as the available banner before switching to
        // the warning icon.
        binding.covidTestKitsAlertMessageIcon.clearColorFilter()
        binding.covidTestKitsAlertMessageText.setText(
            R.string.covid_test_kits_delivery_message
        )
        binding.covidTestKitsAlertMessageSection.setBackgroundColor(
            binding.root.context.getThemeAttrData(R.attr.backgroundInlineWarningBanner)
        )
        binding.covidTestKitsAlertMessageIcon.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.icon_warning
            )
        )
        binding.covidTestKitsAlertMessageText.setTextColor(
            binding.root.context.getThemeAttrData(R.attr.textColorInlineWarningBanner)
        )
    }

    private fun showNoTestsBanner(binding: CovidTestKitsListItemBinding) {
        binding.covidTestKitsAlertMessageText.text = binding.root.resources.getString(
            R.string.covid_test_kits_no_tests_available_for_member
        )
        binding.covidTestKitsAlertMessageSection.setBackgroundColor(
            binding.root.context.getThemeAttrData(R.attr.backgroundInlineErrorBanner)
        )
        binding.covidTestKitsAlertMessageText.setTextColor(
            binding.root.context.getThemeAttrData(R.attr.textColorInlineErrorBanner)
        )
        // The error tint is applied only here, and the other two banners clear it.
        binding.covidTestKitsAlertMessageIcon.setColorFilter(
            binding.root.context.getThemeAttrData(R.attr.fillError)
        )
        binding.covidTestKitsAlertMessageIcon.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.icon_error_action_required
            )
        )
    }

    /**
     * Used both when no kits are available and when kits are already in the cart, so quantity can
     * be chosen only before adding.
     */
    private fun disableTestKitControls(binding: CovidTestKitsListItemBinding) {
        binding.testKitEdit.hide()
        binding.testKitQuantity.isEnabled = false
        binding.spinnerQuantity.isEnabled = false
    }

    private fun enableTestKitControls(binding: CovidTestKitsListItemBinding) {
        binding.testKitEdit.show()
        binding.testKitQuantity.isEnabled = true
        binding.spinnerQuantity.isEnabled = true
    }

    override fun getItemCount(): Int {
        return covidTestKitsAvailabilityDetails.availableKitDetails.size
    }

    /**
     * Inner class, so bindMember can read the adapter's cart lookup, listener, availability
     * details and shared flag.
     */
    inner class CovidTestKitViewHolder(
        val binding: CovidTestKitsListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindMember(
            member: Member,
            coviDetails: CovidTestKitsAvailablePerMember?
        ) {
            binding.memberBadge.setNameAndBirthYear(
                member.legalName.first,
                member.birthDate.year.toString()
            )

            // The edit control only opens the quantity spinner; it has no effect of its own.
            binding.testKitEdit.setOnViewClick {
                binding.spinnerQuantity.performClick()
            }

            val cartQuantity = getCartKitQuantity(member.personNumber)
            // Missing availability counts as 0, which leads to the disabled first branch.
            val availableQuantity = coviDetails?.availableKits ?: 0

            // Availability is checked before the cart, so a member with fewer than one package
            // available shows a disabled add button even if the cart holds kits for them.
            when {
                availableQuantity < COVID_TEST_KITS_PER_PACKAGE -> {
                    binding.addCovidTestKitsButton.disable()
                    binding.addCovidTestKitsButton.show()
                    binding.removeCovidTestKitsButton.hide()

                    setupQuantitySpinner(0, binding)
                    disableTestKitControls(binding)
                }
                cartQuantity == 0 -> {
                    binding.addCovidTestKitsButton.isEnabled = true
                    binding.addCovidTestKitsButton.show()
                    binding.removeCovidTestKitsButton.hide()

                    setupQuantitySpinner(
                        availableQuantity,
                        binding
                    )
                    enableTestKitControls(binding)
                }
                else -> {
                    binding.addCovidTestKitsButton.hide()
                    binding.removeCovidTestKitsButton.show()

                    // The cart quantity bounds the spinner: with 4 in the cart it offers "4" and
                    // "2", and remove sends whichever is selected.
                    setupQuantitySpinner(
                        cartQuantity,
                        binding
                    )
                    disableTestKitControls(binding)

                    showDeliveryBanner(binding)
                }
            }

            // The listener is replaced on every bind, so a recycled row refreshes the banner with
            // the current member's available count.
            binding.spinnerQuantity.setTrackedItemSelectedListener { parent, view, position, id ->
                if (!ignoringSpinnerChange)
                    bindBanner(
                        binding,
                        availableQuantity,
                        covidTestKitsAvailabilityDetails.allowedKitsPerMember
                    )
                else
                    ignoringSpinnerChange = false
            }

            binding.addCovidTestKitsButton.setOnClickListener {
                // Set before handing the kit over, so the next selection callback skips the banner
                // refresh and resets the flag.
                ignoringSpinnerChange = true

                // The kit carries the same identifying constants that getCartKitQuantity matches,
                // so the new cart line is found on the next bind; a non-numeric selection is sent
                // as quantity 0.
                testKitItemClickListener.addToCart(
                    CovidTestKit(
                        CART_ITEM_TITLE,
                        member.personNumber,
                        CART_ITEM_NDC,
                        CART_ITEM_NPI,
                        CART_ITEM_PHONE,
                        (binding.spinnerQuantity.selectedItem as String).toIntOrNull() ?: 0,
                        ""
                    )
                )
            }

            binding.removeCovidTestKitsButton.setOnClickListener {
                // Removal sends a kit built the same way as an add, so the identifying fields
                // match the cart line created by addToCart.
                testKitItemClickListener.removeFromCart(
                    CovidTestKit(
                        CART_ITEM_TITLE,
                        member.personNumber,
                        CART_ITEM_NDC,
                        CART_ITEM_NPI,
                        CART_ITEM_PHONE,
                        (binding.spinnerQuantity.selectedItem as String).toIntOrNull() ?: 0,
                        ""
                    )
                )
            }
        }
    }

    /**
     * Values written into every kit this adapter sends and compared against when reading the cart.
     */
    companion object {
        private const val CART_ITEM_TITLE = "Covid Test Kit"
        private const val CART_ITEM_NDC = "00001134441"
        private const val CART_ITEM_NPI = "1598433153"
        private const val CART_ITEM_PHONE = "5555550100"
        /**
         * Package size: fewer available kits than this shows the no-tests state, and spinner
         * quantities are multiples of it.
         */
        private const val COVID_TEST_KITS_PER_PACKAGE = 2
    }
}
