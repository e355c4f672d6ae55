/*
 * Reports over-the-counter shopping screens and cart changes through an injected AnalyticsTracker.
 * Landing, more-info, product-details and category views are page launches under
 * SiteSection.PRESCRIPTIONS with OVER_THE_COUNTER_PAGE. Product view, cart add and cart remove
 * each build a product map for one product with SelbeToProductEventBuilder and send it as a single
 * product-variable event.
 */
package app.analytics

import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsScreen
import adobe.analytics.AnalyticsTracker
import adobe.analytics.PageType
import adobe.analytics.SiteSection

class SelbeToTracker(
    private val analyticsTracker: AnalyticsTracker
) : CartActions {

    override fun trackLandingView() {
        analyticsTracker.trackPageLaunch(
            AnalyticsScreen.OVER_THE_COUNTER_LANDING,
            SiteSection.PRESCRIPTIONS,
            PageType.OVER_THE_COUNTER_PAGE
        )
    }

    override fun trackMoreInfo() {
        analyticsTracker.trackPageLaunch(
            AnalyticsScreen.OVER_THE_COUNTER_MORE_INFORMATION,
            SiteSection.PRESCRIPTIONS,
            PageType.OVER_THE_COUNTER_PAGE
        )
    }

    /**
     * Starts from PROD_VIEW with one product, and quantity goes in through withQuantity rather
     * than addProduct. Only this builder calls withOpportunities, and it leaves out the
     * auto-refill, rx-hash and pharmacy-name steps the cart events use.
     */
    override fun trackProductView(otcProduct: SelbeToProductDetails, quantity: Int) {
        val analyticsMetrics = ProductEventFormatter
            .SelbeToProductEventBuilder(AnalyticsAction.PROD_VIEW, mutableMapOf())
            .apply { addProduct(otcProduct) }
            .withOpportunities()
            .withRxPrice()
            .withProductType()
            .withValvarex()
            .withDrugName()
            .withPersonNumber()
            .withQuantity(quantity)
            .withCoverageType()
            .withSku()
            .build()

        analyticsTracker.trackProductVariableEvent(analyticsMetrics)
    }

    override fun trackProductDetailsView() {
        analyticsTracker.trackPageLaunch(
            AnalyticsScreen.OVER_THE_COUNTER_PRODUCT_DETAILS,
            SiteSection.PRESCRIPTIONS,
            PageType.OVER_THE_COUNTER_PAGE
        )
    }

    override fun trackCategoryView() {
        analyticsTracker.trackPageLaunch(
            AnalyticsScreen.OVER_THE_COUNTER_PRODUCT_CATEGORY,
            SiteSection.PRESCRIPTIONS,
            PageType.OVER_THE_COUNTER_PAGE
        )
    }

    /**
     * Cart add and cart remove run the same builder steps in the same order and differ only in the
     * action, CART_ADD or CART_REMOVE; a step added to one but not the other makes the two events
     * differ in shape.
     */
    override fun trackCartAdd(otcProduct: SelbeToProductDetails, quantity: Int) {
        val analyticsMetrics = ProductEventFormatter
            .SelbeToProductEventBuilder(AnalyticsAction.CART_ADD, mutableMapOf())
            .apply { addProduct(otcProduct) }
            .withRxPrice()
            .withProductType()
            .withValvarex()
            .withAutoRefillAvailable()
            .withRxHash()
            .withDrugName()
            .withPersonNumber()
            .withPharmacyName()
            .withQuantity(quantity)
            .withCoverageType()
            .withSku()
            .build()

        analyticsTracker.trackProductVariableEvent(analyticsMetrics)
    }

    /**
     * Mirrors trackCartAdd with CART_REMOVE; the caller's quantity is sent through withQuantity as
     * given.
     */
    override fun trackCartRemove(otcProduct: SelbeToProductDetails, quantity: Int) {
        val analyticsMetrics = ProductEventFormatter
            .SelbeToProductEventBuilder(AnalyticsAction.CART_REMOVE, mutableMapOf())
            .apply { addProduct(otcProduct) }
            .withRxPrice()
            .withProductType()
            .withValvarex()
            .withAutoRefillAvailable()
            .withRxHash()
            .withDrugName()
            .withPersonNumber()
            .withPharmacyName()
            .withQuantity(quantity)
            .withCoverageType()
            .withSku()
            .build()

        analyticsTracker.trackProductVariableEvent(analyticsMetrics)
    }
}
