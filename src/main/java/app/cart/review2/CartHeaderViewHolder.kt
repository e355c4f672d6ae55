/*
 * Draws the cart's header area inside a list row, letting a CartReviewPresenter decide which
 * banners appear. updateCart wraps its four inputs in a CartReviewData, gives it to the presenter
 * as its interactor, and then attaches this holder as the presenter's view. Every banner goes into
 * the single container returned by getCartHeaderContainer. clearHeader and showEmptyHeader wipe
 * that container, but the other show methods only append, so repeated calls without clearing pile
 * up views.
 */
package app.cart.review2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import app.cart.CartAdapter
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import com.weltenia.medcopharmacy.R
import app.ui.binding.AutoRefillMessageHeaderBinding
import app.ui.binding.CartItemHeaderBinding
import app.ui.binding.CartMedicarePlanHeaderBinding
import app.ui.binding.CartMedicarePlanMessageHeaderBinding
import app.ui.dividers.DividerPrimary
import androidx.compose.material.MaterialTheme
import app.analytics.FeatureFlags
import app.m3p.InformationMessageBannerContent
import app.cart.nonprescription.SuccessMessageBanner
import app.ui.theme.LocalAppDimens
import app.ui.theme.MobilePatientAndroidTheme
import util.resolveColor
import viewholder.ContainerViewHolder

class CartHeaderViewHolder(
  private val binding: CartItemHeaderBinding,
  private val cartAdapterListener: CartAdapter.CartAdapterListener,
  private val appFeatureFlags: FeatureFlags
) : ContainerViewHolder(binding.root), CartHeaderView {

  /**
   * The presenter is created on first access, so one presenter and its feature flags serve every
   * updateCart call on this holder.
   */
  private val presenter: BaseCartReviewPresenter by lazy {
    CartReviewPresenter(appFeatureFlags)
  }

  private var reviewState: CartReviewState? = null

  private fun getCartHeaderContainer(): ViewGroup = binding.header

  fun updateCart(
    prescriptionList: List<CartReviewItem>,
    nonPrescriptionList: List<OtcCartItemDetails>,
    medicarePlanOptedIn: Boolean,
    medicarePlanEnrolled: Boolean,
  ) {
    // The interactor must be set before attachView because it is a lateinit property that the
    // presenter reads while building the header, and reading it unassigned throws.
    CartReviewData(prescriptionList, nonPrescriptionList, medicarePlanOptedIn, medicarePlanEnrolled).let { data ->
      presenter.interactor = data
      reviewState = data
    }
    attachView()
  }

  fun attachView() {
    presenter.set(this)
  }

  /**
   * Inflates the auto-refill banner layout directly into the header container with attachToParent
   * set to true, so each call adds one more banner after those already there. colorId colors the
   * bar and messageId supplies the text.
   */
  private fun showStatusBanner(@ColorRes colorId: Int, @StringRes messageId: Int) {
    AutoRefillMessageHeaderBinding
      .inflate(LayoutInflater.from(containerView.context), getCartHeaderContainer(), true)
      .apply {
        with(this) {
          colorBarAutoRefillMessage.setBackgroundColor(ContextCompat.getColor(root.context, colorId))
          textAutoRefillMessage.text = root.resources.getString(messageId)
        }
      }
  }

  override fun clearHeader() {
    getCartHeaderContainer().removeAllViews()
  }

  /**
   * The binding is inflated without a parent and then added by hand, so this banner lands last in
   * the container. Its Compose content is an information banner whose button calls the adapter
   * listener's onCheckout. Below it come a full-width spacer of the theme's bannerSpacing height
   * and a divider.
   */
  override fun showMedicarePaymentPlanMessage() {
    CartMedicarePlanMessageHeaderBinding
      .inflate(LayoutInflater.from(containerView.context))
      .also { cartMedicarePaymentPlanHeaderBinding ->
        getCartHeaderContainer().addView(cartMedicarePaymentPlanHeaderBinding.root)
        with(cartMedicarePaymentPlanHeaderBinding.cartMedicarePaymentPlanMessageHeader) {
          setContent {
            MobilePatientAndroidTheme {
              Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
              ) {
                val message = resources.getString(R.string.medicare_plan_cart_info_banner_message)
                val buttonText = resources.getString(R.string.medicare_plan_cart_info_banner_button)
                InformationMessageBannerContent(
                  bannerTitle = message,
                  bannerButtonMessage = buttonText,
                  handleButtonClick = { cartAdapterListener.onCheckout() }
                )
                Spacer(
                  modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background)
                    .height(LocalAppDimens.current.bannerSpacing)
                )
                DividerPrimary()
              }
            }
          }
        }
      }
  }

  /**
   * Both auto-refill banners go through showStatusBanner with a color taken from a theme
   * attribute: fillSuccess for the on banner and backgroundInlineInfoBanner for the off banner.
   */
  override fun showAutoRefillOnBanner() {
    showStatusBanner(
      resolveColor(containerView.context, R.attr.fillSuccess),
      R.string.cart_review_auto_refill_message_on
    )
  }

  override fun showAutoRefillOffBanner() {
    showStatusBanner(
      resolveColor(itemView.context, R.attr.backgroundInlineInfoBanner),
      R.string.cart_review_auto_refill_message_off
    )
  }

  /**
   * Clears the container itself before inflating the empty-cart layout, so it replaces any earlier
   * banners even when nothing else cleared them. The returned view is cast but not kept.
   */
  override fun showEmptyHeader() {
    clearHeader()
    LayoutInflater.from(itemView.context).inflate(
      R.layout.cart_item_header_empty,
      getCartHeaderContainer(),
      true
    ) as ViewGroup
  }

  /**
   * Built the same way as the payment-plan message, but with a success banner carrying the
   * opted-in text and no button.
   */
  override fun showMedicarePlanOptedInMessage() {
    CartMedicarePlanHeaderBinding
      .inflate(LayoutInflater.from(containerView.context))
      .also { cartMedicarePaymentPlanHeaderBinding ->
        getCartHeaderContainer().addView(cartMedicarePaymentPlanHeaderBinding.root)
        with(cartMedicarePaymentPlanHeaderBinding.cartMedicarePaymentPlanOptedInMessageHeader) {
          setContent {
            MobilePatientAndroidTheme {
              Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
              ) {
                val message = resources.getString(R.string.medicare_plan_cart_opted_in_banner_message)
                SuccessMessageBanner(
                  bannerTitle = message
                )
                Spacer(
                  modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background)
                    .height(LocalAppDimens.current.bannerSpacing)
                )
                DividerPrimary()
              }
            }
          }
        }
      }
  }

  /**
   * Asks the presenter to show progress and drops the stored state until the next updateCart
   * supplies new data.
   */
  override fun onUpdateContent() {
    presenter.showProgress()
    reviewState = null
  }
}
