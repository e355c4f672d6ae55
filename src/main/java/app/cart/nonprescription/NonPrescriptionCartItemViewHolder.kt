/*
 * Binds one OtcCartItemDetails to a cart row view and routes that row's clicks. bindCartItem wraps
 * the item in an interactor, gives it to a lazily created presenter and attaches this view to that
 * presenter. populateDrugInfo then fills in the name, quantity, strength, size, form, price and
 * member badge. The remove text asks the presenter to remove the item. The more-info button sets a
 * Compose state flag that shows an embedded bottom sheet until that sheet is dismissed.
 */
package app.cart.nonprescription

import android.view.View
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.cart.CartAdapter
import app.profile2.ProfileRepository
import app.ui.binding.CartItemOtcProductBinding
import viewholder.ContainerViewHolder
import viewholder.moreInfoBottomSheet
import app.ui.hide
import app.ui.setOnViewClick
import app.ui.show
import app.ui.theme.MobilePatientAndroidTheme
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import com.weltenia.medcopharmacy.R
import pricing.CurrencyFormatter
import java.math.BigDecimal
import java.util.Locale

class NonPrescriptionCartItemViewHolder(
    private val binding:
    CartItemOtcProductBinding,
    private val cartAdapterListener:
    CartAdapter.CartAdapterListener,
    private val profileRepository: ProfileRepository
) : ContainerViewHolder(binding.root),
    CartItemView {

    /**
     * Holds the interactor from the latest bind; onUpdateContent clears it to null.
     */
    private var boundItem: CartItemInteractor? = null
    /**
     * Compose state read by populateRemoveDialog, so changing it recomposes the embedded content
     * and shows or hides the bottom sheet.
     */
    private val removeDialogVisible = mutableStateOf(false)
    /**
     * Prices are formatted with a fixed US locale, not the device locale.
     */
    private val currencyFormatter = CurrencyFormatter(containerView.resources, Locale.US)

    fun bindCartItem(cartReviewItem: OtcCartItemDetails) {
        val interactor = NonPrescriptionCartItemInteractor(cartReviewItem)
        // Set before attachPresenter, so the presenter's lateinit interactor already holds this
        // item when the view is attached. A rebind replaces it with the new item.
        presenter.interactor = interactor
        boundItem = interactor
        attachPresenter()
    }

    fun attachPresenter() {
        presenter.set(this)
    }

    /**
     * Forwards the item to the adapter listener's onOtcRemoved callback.
     */
    override fun onCartItemClicked(nonPrescriptionCartItem: OtcCartItemDetails) =
        cartAdapterListener.onOtcRemoved(nonPrescriptionCartItem)

    /**
     * Shows progress through the presenter and drops the bound item, so boundItem stays null until
     * the next bindCartItem.
     */
    override fun onUpdateContent() {
        presenter.showProgress()
        boundItem = null
    }

    /**
     * Created on first access, so this holder keeps one presenter instance across every item it is
     * bound to.
     */
    private val presenter: NonPrescriptionCartPresenter by lazy {
        NonPrescriptionCartPresenterImpl()
    }

    override fun populateDrugInfo(nonPrescriptionCartItem: OtcCartItemDetails) {
        val resources = containerView.resources
        with(binding) {
            textDrugName.text = nonPrescriptionCartItem.otcProduct.name
            textQuantity.text = resources.getString(
                R.string.prescription_details_quantity,
                nonPrescriptionCartItem.otcProduct.quantity.toString()
            )
            // Tapping the remove text calls presenter.removeFromCart; the clicked view is not
            // used.
            textRemoveRxFromCart.setOnViewClick {
                onRemoveRxClick(it)
            }
            textDrugStrength.text = nonPrescriptionCartItem.otcProduct.strength
            // Size is shown only when present and its leading amount is not zero, so "5 ml" and
            // "10 ml" show while "0 ml" hides.
            if (!nonPrescriptionCartItem.otcProduct.metricSize.isNullOrEmpty() &&
                nonPrescriptionCartItem.otcProduct.metricSize.trimStart()
                    .takeWhile { it.isDigit() || it == '.' }.toBigDecimalOrNull()?.signum() != 0
            ) {
                strengthToQuantityDivider.show()
                textDrugQuantity.show()
                textDrugQuantity.text = nonPrescriptionCartItem.otcProduct.metricSize
            } else {
                strengthToQuantityDivider.hide()
                textDrugQuantity.hide()
            }
            textDrugForm.text = nonPrescriptionCartItem.otcProduct.form
            val itemPrice: BigDecimal? = nonPrescriptionCartItem.itemPrice
            // A null price shows the not-available string instead of a formatted amount.
            itemPrice?.let {
                textRxPrice.text = currencyFormatter.format(it)
            } ?: run { textRxPrice.setText(R.string.common_not_available) }

            // Despite the delete name, this only opens the more-info bottom sheet by setting
            // removeDialogVisible to true.
            moreInfoButton.setOnClickListener {
                onDeleteClick(it)
            }
            // Disposes the composition when the view detaches or the recycled holder is released
            // from the pool, so the Compose content does not outlive the row.
            bottomSheetComposeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            // Content is set again on every populate, but the sheet itself appears only while
            // removeDialogVisible is true.
            bottomSheetComposeView.setContent {
                populateDrugInfoContent()
            }
            var memberName = ""

            // A null preferred name leaves memberName empty, and only the first component of the
            // result is used.
            profileRepository.getPreferredName(nonPrescriptionCartItem.personNumber).let { personName ->
                memberName = personName?.first ?: ""
            }
            // With a known member, the badge also shows the birth year: a birthDate in 1985 shows
            // "1985". Otherwise the badge shows only the name.
            val member: Member? = profileRepository.getMember(nonPrescriptionCartItem.personNumber)
            if (member != null) {
                memberBadge.setNameAndBirthYear(memberName, member.birthDate.year.toString())
            } else {
                memberBadge.setNameAndBirthYear(memberName)
            }
        }
    }

    private fun onDeleteClick(view: View) {
        showRemoveDialog(view)
    }

    private fun onRemoveRxClick(view: View) {
        presenter.removeFromCart()
    }

    private fun showRemoveDialog(view: View) {
        removeDialogVisible.value = true
    }

    @Composable
    private fun populateDrugInfoContent() = MobilePatientAndroidTheme {
        populateDrugInfoCard()
    }

    @Composable
    private fun populateDrugInfoCard() = Card {
        populateRemoveDialog()
    }

    @Composable
    private fun populateRemoveDialog() {
        // Reading the state here makes this composable recompose when it changes. Setting the flag
        // to true shows the sheet, and the sheet's dismiss callback resets the flag to false.
        if (removeDialogVisible.value) {
            moreInfoBottomSheet {
                hideRemoveDialog()
            }
        }
    }

    private fun hideRemoveDialog() {
        removeDialogVisible.value = false
    }
}
