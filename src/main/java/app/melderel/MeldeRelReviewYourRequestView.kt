/*
 * Declares every call the review presenter makes on the review-your-request screen. Most of them
 * come in show and hide pairs for each coverage state (covered, not covered, step therapy,
 * coverage review) and for the cart buttons. The rest show the member, prescriber, drug, price and
 * quantity, open the info, error, stock and already-in-cart dialogs, or navigate onward or back.
 */
package app.melderel

import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.melderel.MeldeRelDrug
import com.fentero.core.data.remote.melderel.PricingDetails
import java.math.BigDecimal

/**
 * The review-your-request screen as MeldeRelBasePresenter drives it (MeldeRelReviewYourRequestFragment).
 */
interface MeldeRelReviewYourRequestView {
    fun showInfoDialog()

    fun showNetworkError()

    fun showOutOfStockDialog()

    fun showMember(selectedMember: Member)

    fun showErrorDialog()

    fun hideCoverageReviewRequired()

    fun showRemoveFromCart()

    fun hideCartButtons()

    /**
     * Pricing details are nullable, so this can be called while no price is present.
     */
    fun showDrugPrice(drugPriceDetails: PricingDetails?)

    fun hideAddToCart()

    fun hideRemoveFromCart()

    fun showCovered()

    fun onBack()

    fun showFilledByPharmacy(pharmacyName: String)

    fun hideCovered()

    fun showAddToCart()

    /**
     * The quantity is a nullable BigDecimal, so fractional amounts and an absent quantity both
     * reach the view.
     */
    fun showDrugQuantity(drugQuantity: BigDecimal?)

    fun navigateToCart()

    fun showUnavailableDialog()

    fun navigateBack()

    fun showNotCovered()

    fun hideNotCovered()

    fun showStepTherapyRequired()

    fun hideStepTherapyRequired()

    fun onNext()

    fun resetCartButtons()

    fun showSpinner()

    fun showDrugInfo(drugInfo: MeldeRelDrug)

    fun showPrescriber(selectedPrescriber: RequestRxPrescriber)

    fun hideRxTypeRadio()

    fun showRxTypeRadio()

    fun showCoverageReviewRequired()

    fun showAlreadyInCartError()
}
