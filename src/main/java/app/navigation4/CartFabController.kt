/*
 * Drives the floating cart button: it slides the button in or out for each navigation destination,
 * animates the badge when the cart repository reports a change, and opens checkout on click. The
 * constructor wires the click handler and subscribes to the repository's cart notifier, whose
 * updates arrive through onChanged. itemCount keeps the last count shown, so updateCartCount has
 * to run before onCartStateChanged overwrites it. saveState and restoreState carry the destination
 * and count across recreation.
 */
package app.navigation4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.common.createRevealSettings
import app.core.error.Outcome
import app.navigation3.Observer
import app.profile2.ProfileRepository
import app.refill.exhaustive
import app.ui.hide
import app.ui.setDebouncedClick
import app.ui.show
import util.resolveColor
import cart2.CartRepository
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.patient.ui.widget.CartButtonView
import com.weltenia.medcopharmacy.R

class CartFabController(
    private val cartButtonView: CartButtonView,
        private val navigator: Navigator2,
        private val cartRepository: CartRepository,
        private val esiAnalyticsTracker: CheckoutActions,
        private val profileRepository: ProfileRepository,
        private val appFeatureFlags: FeatureFlags
) : NavController.OnDestinationChangedListener, Observer {

    /**
     * Last count the badge was brought to. It is compared with the live repository count to choose
     * an add or remove animation, and it is reset to 0 whenever cartItemCount finds no cart list.
     */
    private var itemCount = 0
    private var currentDestinationId = -1

    /**
     * Destinations where the button may appear; any other destination, or a retail-only profile,
     * hides it.
     */
    private val homeDestinationIds = listOf(
        R.id.homeFragment,
        R.id.prescriptionListFragment,
        R.id.prescriptionDetailsFragment,
        R.id.autoRefillListFragment,
        R.id.comparePricesFragment,
        R.id.opportunitiesListFragment,
        R.id.retailToMailEducateFragment,
        R.id.covidTestKitsFragment,
        R.id.meldeRelReviewYourRequestFragment,
        R.id.selbeToHomeFragment,
        R.id.selbeToCategoryFragment,
        R.id.selbeToProductDetailsFragment
    )

    init {
        cartButtonView.setDebouncedClick {
            updateCart()
        }
        cartRepository.getCartItemsNotifier().registerObserver(this)
    }

    override fun onChanged(value: Any?) {
        // A non-null value that is not an Outcome throws ClassCastException here.
        onCartStateChanged(value as Outcome<*>?)
    }

    fun animateVisibility(visible: Boolean) {
        // Cancelling first runs the previous animation's cancel handler, which may hide the view
        // before the visibility check below.
        cartButtonView.animate().cancel()
        // The hidden position is the height plus the bottom margin, for example 56 + 16 = 72
        // pixels, so the button ends fully below its resting spot.
        val hiddenValue = cartButtonView.height.toFloat() + ((cartButtonView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        val translationValue = if (visible) 0f else hiddenValue

        val duration = cartButtonView.context.resources.getInteger(R.integer.cart_fab_animation_duration).toLong()
        // Returns when the view is already in the requested state, so repeated calls do not
        // restart the slide.
        if (visible == (cartButtonView.visibility == View.VISIBLE)) {
            // No need to animate.
            return
        }
        // A hiding slide marks the view hidden only when it ends or is cancelled, while a showing
        // slide makes it visible at the start.
        cartButtonView.animate().setDuration(duration).translationY(translationValue)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    // if hiding, then on cancellation we don't want it to jump back into view. Make it invisible
                    if (!visible) {
                        cartButtonView.hide()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // if hiding, then when it's finished, make it invisible
                    if (!visible) {
                        cartButtonView.hide()
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // if becoming visible, then at start of it, make it visible (make sure it is!)
                    cartButtonView.show()
                }
            })
            .start()
    }

    fun getBackgroundColor(): Int {
        val context = cartButtonView.context
        // An empty cart uses the empty colour attribute and any items use the active one;
        // updateCart passes this colour into the reveal transition.
        return if (cartItemCount == 0) {
            resolveColor(context, R.attr.backgroundButtonFabEmpty)
        } else {
            resolveColor(context, R.attr.backgroundButtonFabActive)
        }
    }

    val cartItemCount: Int
        get() {
            if (cartRepository.cartItems == null) {
                itemCount = 0
            }
            return cartRepository.cartItems?.size ?: 0
        }

    fun updateCart() {
        esiAnalyticsTracker.trackCartButtonClick()
        val cartItems: List<CartItem>? = cartRepository.cartItems
        val containsOtc = cartItems?.any { it.otcProduct != null } == true
        // Cart review opens only when the flag is on and some item has an OTC product; otherwise
        // the reveal animation starts from the button.
        if (appFeatureFlags.isOtcCartWebviewEnabled() && containsOtc) {
            navigator.navigateToCartReview()
        } else {
            navigator.navigateToRevealAnimation(
                cartButtonView.createRevealSettings(
                    getBackgroundColor()
                )
            )
        }
    }

    fun hideCart() {
        animateVisibility(false)
    }

    /**
     * A missing profile counts as not retail-only.
     */
    fun isRetailOnlyProfile(): Boolean = profileRepository.getProfile()?.isRetailOnly() == true

    fun onCartStateChanged(outcome: Outcome<*>?) {
        // Animates against the old itemCount before it is replaced; for example, 2 shown and 3 now
        // held calls addItems(3).
        updateCartCount()
        // Any result other than a value, including null, records 0.
        itemCount = when (outcome) {
            is Outcome.Value<*> -> cartItemCount
            else -> 0
        }
        Unit.exhaustive
    }

    fun postBadgeUpdate() {
        postCount(0)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        currentDestinationId = destination.id
        // Posted, so the show or hide runs later on the view's message queue rather than inside
        // the navigation callback.
        cartButtonView.post {
            applyDestinationVisibility(destination)
        }
    }

    fun restoreState(bundle: Bundle) {
        // getInt returns 0 for a missing key.
        currentDestinationId = bundle.getInt(KEY_STATE_CURRENT_FRAGMENT_DESTINATION_ID)
        itemCount = bundle.getInt(KEY_STATE_CURRENT_ITEM_COUNT)
        if (homeDestinationIds.contains(currentDestinationId) && !isRetailOnlyProfile()) {
            showCart()
        } else {
            hideCart()
        }
    }

    fun saveState(bundle: Bundle) {
        bundle.putInt(KEY_STATE_CURRENT_FRAGMENT_DESTINATION_ID, currentDestinationId)
        // Saves the live repository count rather than itemCount.
        bundle.putInt(KEY_STATE_CURRENT_ITEM_COUNT, cartItemCount)
    }

    fun postCount(count: Int) {
        cartButtonView.post {
            applyBadgeCount(count)
        }
    }

    fun showCart() {
        cartButtonView.setCount(cartItemCount)
        animateVisibility(true)
    }

    fun updateCartCount() {
        if (itemCount < cartItemCount) {
            // Both branches pass the new total, not the difference.
            cartButtonView.addItems(cartItemCount)
        } else if (itemCount > cartItemCount) {
            cartButtonView.removeItems(cartItemCount)
        } else {
            cartButtonView.setCount(cartItemCount)
        }
    }

    private fun applyDestinationVisibility(destination: NavDestination) {
        if (homeDestinationIds.contains(destination.id) && !isRetailOnlyProfile()) {
            showCart()
        } else {
            hideCart()
        }
        postBadgeUpdate()
    }

    private fun applyBadgeCount(count: Int) {
        // Animates the layout change from the new offset; each destination change posts 0 here.
        TransitionManager.beginDelayedTransition(cartButtonView)
        cartButtonView.setBottomOffset(count)
    }

    companion object {
        private const val KEY_STATE_CURRENT_FRAGMENT_DESTINATION_ID = "KEY_STATE_CURRENT_FRAGMENT_DESTINATION_ID"
        private const val KEY_STATE_CURRENT_ITEM_COUNT = "KEY_STATE_CURRENT_ITEM_COUNT"
    }
}
