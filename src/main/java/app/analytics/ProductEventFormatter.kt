/*
 * Builds analytics context data in which each product is one comma-separated entry of six
 * semicolon-separated fields: a leading label, product type, quantity, price, pipe-joined
 * key=value events and pipe-joined key=value properties. Each ProductEventBuilder subclass
 * collects products and lambdas for events and properties. Its build() writes the event list, the
 * product string and the product-level values into the map given to its constructor. Each
 * subclass's formatProduct hands one product to a private format*Fields function, which runs every
 * lambda against that product. Register all lambdas and add all products before build(), because
 * it reads the maps and list only at that moment.
 */
package app.analytics

import app.analytics.AmountParser.parseAmount
import app.refill.getFormattedRxNumber
import app.result.None
import app.result.of
import app.navigation3.NumberUtils as RxHasher
import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsProperty
import app.ui.text.addNullable
import app.ui.text.toYesNo
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.PrescriptionType
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.cart.CovidTestKit
import com.fentero.core.data.remote.cart.NewRx
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import java.math.BigDecimal

/**
 * Holds no state of its own; all per-event state lives in the builder instances nested inside it.
 */
object ProductEventFormatter {
    /**
     * Formats one prescription entry. Events are sorted by key value, and each lambda is applied
     * to the prescription. The eight fixed prescriptionFields are merged with the caller's evars,
     * and the whole list is ordered by AmountParser.parseAmount of each "key=value" string, not by
     * key.
     */
    private fun formatPrescriptionFields(
        prescription: Prescription,
        totalPrice: BigDecimal?,
        quantity: Int?,
        events: Map<AnalyticsAction, (Any?) -> Any?>,
        evars: Map<AnalyticsProperty, (Any?) -> Any?>,
    ): String {
        val eventSection = events.entries.sortedBy { it.key.value }
            .joinToString("|") { entry -> formatPrescriptionEvar(prescription, entry) }
        val dynamicProps = buildList {
            addAll(prescriptionFields(prescription))
            evars.entries.forEach { add("${it.key.value}=${it.value(prescription)}") }
        }.sortedBy { parseAmount(it) }
        val propertySection = dynamicProps.joinToString("|")
        val productType = PrescriptionFormatter.prescriptionTypeText(prescription)
        val prodQuantity = quantity?.toString().orEmpty()
        val price = PrescriptionFormatter.priceOrDefault(totalPrice, "")
        // With quantity 2 and no events or evars, the entry reads ";<type>;2;<price>;;<eight
        // fields>". The first field is always empty here, and a null quantity leaves the third
        // field empty instead of writing "null".
        return listOf("", productType, prodQuantity, price, eventSection, propertySection)
            .joinToString(";")
    }

    /**
     * Order entries differ from the others: the first field is the fixed label "Order Status", the
     * type field carries the order's status text, and the evars are only sorted by key and never
     * merged with fixed fields.
     */
    private fun formatOrderFields(
        order: Order,
        totalPrice: BigDecimal?,
        quantity: Int?,
        events: Map<AnalyticsAction, (Any?) -> Any?>,
        evars: Map<AnalyticsProperty, (Any?) -> Any?>,
    ): String {
        val eventSection = events.entries.sortedBy { it.key.value }
            .joinToString("|") { entry -> formatOrderEvent(order, entry) }
        val propertySection = evars.entries.sortedBy { it.key.value }
            .joinToString("|") { entry -> formatOrderEvar(order, entry) }
        val productType = PrescriptionFormatter.orderStatusText(order.orderStatus.status)
        val prodQuantity = quantity?.toString().orEmpty()
        val price = PrescriptionFormatter.priceOrDefault(totalPrice, "")
        return listOf("Order Status", productType, prodQuantity, price, eventSection, propertySection)
            .joinToString(";")
    }

    /**
     * OTC entries keep events and evars in map iteration order without sorting. For the builder's
     * mutableMapOf maps that is insertion order, so the order of the with* calls decides the
     * property order. Type and quantity are the fixed strings "OTC-Cash" and "1".
     */
    private fun formatOtcFields(
        otc: SelbeToProductDetails,
        totalPrice: BigDecimal?,
        events: Map<AnalyticsAction, (Any?) -> Any?>,
        evars: Map<AnalyticsProperty, (Any?) -> Any?>,
    ): String {
        val eventSection = events.entries.joinToString("|") { entry -> formatOtcEvent(otc, entry) }
        val propertySection = evars.entries.joinToString("|") { entry -> formatOtcEvar(otc, entry) }
        val productType = "OTC-Cash"
        val quantity = "1"
        val price = PrescriptionFormatter.priceOrDefault(totalPrice, "")
        return listOf("", productType, quantity, price, eventSection, propertySection)
            .joinToString(";")
    }

    /**
     * Cart entries take the fixed fields from the item's prescription but hand the whole
     * CartReviewItem to each lambda. Cart lambdas therefore cast to CartReviewItem, not to
     * Prescription.
     */
    private fun formatCartItemFields(
        item: CartReviewItem,
        totalPrice: BigDecimal?,
        quantity: Int?,
        events: Map<AnalyticsAction, (Any?) -> Any?>,
        evars: Map<AnalyticsProperty, (Any?) -> Any?>,
    ): String {
        val eventSection = events.entries.sortedBy { it.key.value }
            .joinToString("|") { entry -> formatCartEvent(item, entry) }
        val propertySection = buildList {
            addAll(prescriptionFields(item.prescription))
            evars.entries.sortedBy { it.key.value }.forEach { add("${it.key.value}=${it.value(item)}") }
        }.sortedBy { parseAmount(it) }.joinToString("|")
        // A Covid test kit reports the kit name as its product type; every other item reports its
        // prescription type text.
        val productType = if (item.prescription.isCovidTestKit) {
            PrescriptionFormatter.covidTestKitName()
        } else {
            PrescriptionFormatter.prescriptionTypeText(item.prescription)
        }
        val prodQuantity = quantity?.toString().orEmpty()
        val price = PrescriptionFormatter.priceOrDefault(totalPrice, "")
        return listOf("", productType, prodQuantity, price, eventSection, propertySection)
            .joinToString(";")
    }

    /**
     * Returns eight "key=value" strings in a fixed order, which callers merge with their own evars
     * before sorting. A null pharmacy name gives "key=" with an empty value. The formatted rx
     * number goes through RxHasher.sha1Hex, and only that call's result is written.
     */
    fun prescriptionFields(prescription: Prescription): MutableList<String> = mutableListOf(
        "${AnalyticsProperty.PRESCRIPTION_PRODUCT_TYPE.value}=${PrescriptionFormatter.prescriptionTypeText(prescription)}",
        "${AnalyticsProperty.PRESCRIPTION_IS_VALVAREX.value}=${prescription.drug.isSpecialtyMedication.toYesNo()}",
        "${AnalyticsProperty.PRESCRIPTION_AUTO_REFILL_AVAILABLE.value}=${PrescriptionFormatter.autoRefillText(prescription)}",
        "${AnalyticsProperty.PRESCRIPTION_RX_HASH.value}=${RxHasher.sha1Hex(prescription.getFormattedRxNumber())}",
        "${AnalyticsProperty.PRESCRIPTION_DRUG_NAME.value}=${prescription.drug.name}",
        "${AnalyticsProperty.PRESCRIPTION_PERSON_NUMBER.value}=${prescription.memberDetails.personNumber}",
        "${AnalyticsProperty.PHARMACY_NAME.value}=${prescription.pharmacyName.orEmpty()}",
        "${AnalyticsProperty.SAVINGS_CARD_STATUS.value}=${PrescriptionFormatter.draveRioLabel(prescription.draveRioStatus)}",
    )

    /**
     * Holds only the three fields a NewRx can supply, compared with the eight in
     * prescriptionFields.
     */
    fun newRxFields(rx: NewRx): MutableList<String> = mutableListOf(
        "${AnalyticsProperty.PRESCRIPTION_DRUG_NAME.value}=${rx.drugName}",
        "${AnalyticsProperty.PRESCRIPTION_PERSON_NUMBER.value}=${rx.personNumber}",
        "${AnalyticsProperty.PHARMACY_NAME.value}=${rx.pharmacyName.orEmpty()}",
    )

    /**
     * Applies an event lambda to the prescription and pairs the result with the event's value as
     * key=value.
     */
    private fun formatPrescriptionEvar(
        prescription: Prescription,
        entry: Map.Entry<AnalyticsAction, (Any?) -> Any?>,
    ): String = "${entry.key.value}=${entry.value(prescription)}"

    /**
     * It is public, with defaults, so it can run without a builder. formatNewRxFields(rx) gives an
     * entry with empty quantity and events, the price default applied to a null total, and only
     * the three newRxFields properties.
     */
    fun formatNewRxFields(
        rx: NewRx,
        totalPrice: BigDecimal? = null,
        quantity: Int? = null,
        events: Map<AnalyticsAction, (Any?) -> Any?> = emptyMap(),
        evars: Map<AnalyticsProperty, (Any?) -> Any?> = emptyMap(),
    ): String {
        val eventSection = events.entries.sortedBy { it.key.value }
            .joinToString("|") { entry -> formatNewRxEvar(rx, entry) }
        val dynamicProps = buildList {
            addAll(newRxFields(rx))
            evars.entries.sortedBy { it.key.value }
                .forEach { add("${it.key.value}=${it.value(rx)}") }
        }.sortedBy { parseAmount(it) }
        val propertySection = dynamicProps.joinToString("|")
        // Checks the runtime class: a CovidTestKit gets the kit name, and every other NewRx gets
        // the generic new-rx label.
        val productType = if (rx is CovidTestKit) {
            PrescriptionFormatter.covidTestKitName()
        } else {
            PrescriptionFormatter.newRxLabel()
        }
        val prodQuantity = quantity?.toString().orEmpty()
        val price = PrescriptionFormatter.priceOrDefault(totalPrice, "")
        return listOf("", productType, prodQuantity, price, eventSection, propertySection)
            .joinToString(";")
    }

    private fun formatNewRxEvar(
        rx: NewRx,
        entry: Map.Entry<AnalyticsAction, (Any?) -> Any?>,
    ): String = "${entry.key.value}=${entry.value(rx)}"

    /**
     * This helper and the order, cart and OTC helpers below all build the same key=value shape.
     * They differ only in the static type of the object handed to the lambda.
     */
    private fun formatOrderEvar(
        order: Order,
        entry: Map.Entry<AnalyticsProperty, (Any?) -> Any?>,
    ): String = "${entry.key.value}=${entry.value(order)}"

    private fun formatOrderEvent(
        order: Order,
        entry: Map.Entry<AnalyticsAction, (Any?) -> Any?>,
    ): String = "${entry.key.value}=${entry.value(order)}"

    private fun formatCartEvent(
        item: CartReviewItem,
        entry: Map.Entry<AnalyticsAction, (Any?) -> Any?>,
    ): String = "${entry.key.value}=${entry.value(item)}"

    private fun formatOtcEvar(
        otc: SelbeToProductDetails,
        entry: Map.Entry<AnalyticsProperty, (Any?) -> Any?>,
    ): String = "${entry.key.value}=${entry.value(otc)}"

    private fun formatOtcEvent(
        otc: SelbeToProductDetails,
        entry: Map.Entry<AnalyticsAction, (Any?) -> Any?>,
    ): String = "${entry.key.value}=${entry.value(otc)}"

    /**
     * Joins six already-formatted strings. With every default it returns ";;;;;", five separators,
     * so each field keeps its position even when empty.
     */
    fun joinWithSemicolons(
        prodEvent: String = "",
        prodProdType: String = "",
        prodQuantity: String = "",
        prodPrice: String = "",
        prodEvar: String = "",
        prodCategoryEvar: String = "",
    ): String = listOf(
        prodEvent,
        prodProdType,
        prodQuantity,
        prodPrice,
        prodEvar,
        prodCategoryEvar,
    ).joinToString(";")

    /**
     * Subclasses supply formatProduct for one product type, plus with* helpers that register
     * lambdas. Each lambda receives Any? and casts it, so every added product must be of the
     * subclass's expected type or the cast throws during build().
     */
    abstract class ProductEventBuilder(
        val productVariableEvent: AnalyticsAction,
        val contextData: MutableMap<AnalyticsProperty, Any?>,
    ) {
        // Kept in add order, and build() emits the product entries in this same order.
        protected val products = mutableListOf<Product>()
        // Keyed by event. Registering the same key again replaces the earlier lambda, and because
        // mutableMapOf keeps insertion order, the replaced key keeps its original position.
        protected val eventValues = mutableMapOf<AnalyticsAction, (Any?) -> Any?>()
        // Each lambda here is called once per product, with that product as its argument, when its
        // entry is formatted.
        protected val evarValues = mutableMapOf<AnalyticsProperty, (Any?) -> Any?>()
        // Each lambda here is called once per build(). Its result goes straight into contextData
        // under its key and never appears in the product string.
        protected val productEvarValues = mutableMapOf<AnalyticsProperty, (Any?) -> Any?>()

        // Each add* method returns the builder, so calls can be chained.
        fun addEvar(evar: AnalyticsProperty, value: (Any?) -> Any?) = apply { evarValues[evar] = value }

        fun addEvent(event: AnalyticsAction, value: (Any?) -> Any?) = apply { eventValues[event] = value }

        // Product-level evars receive the list of all added products.
        fun addProductEvar(evar: AnalyticsProperty, value: (Any?) -> Any?) = apply { productEvarValues[evar] = value }

        // Stores price and quantity with the product; they become the third and fourth fields of
        // its entry. A null value leaves the field to the formatter's default.
        fun addProduct(
            product: Any?,
            price: BigDecimal? = null,
            quantity: Int? = null,
        ) = apply { products += Product(product, price, quantity) }

        abstract fun formatProduct(
            product: Any?,
            price: BigDecimal?,
            quantity: Int?,
            eventValues: Map<AnalyticsAction, (Any?) -> Any?>,
            evarValues: Map<AnalyticsProperty, (Any?) -> Any?>,
        ): String

        private fun eventName(event: AnalyticsAction): CharSequence = event.value

        // Passes the builder's full event and evar maps, so every product entry carries the same
        // set of keys.
        private fun formatProductEntry(product: Product): CharSequence = formatProduct(
            product = product.product,
            price = product.price,
            quantity = product.quantity,
            eventValues = eventValues,
            evarValues = evarValues,
        )

        // Writes up to three kinds of keys into the map passed to the constructor and returns that
        // same map. Calling build() again overwrites them with the current values.
        fun build(): MutableMap<AnalyticsProperty, Any?> {
            val events = buildString {
                // If productVariableEvent has value "P" and events are registered under "B" and
                // "A", the string is "P,A,B". With no events it is just "P".
                append(productVariableEvent.value)
                if (eventValues.isNotEmpty()) {
                    append(",")
                    append(
                        eventValues.keys.sortedBy { it.value }
                            .joinToString(",") { eventName(it) },
                    )
                }
            }
            contextData[AnalyticsProperty.PRODUCT_VARIABLE_EVENT] = events
            // With no products, PRODUCT_VARIABLE is not written at all, so any value already in
            // the map stays.
            if (products.isNotEmpty()) {
                contextData[AnalyticsProperty.PRODUCT_VARIABLE] = products.joinToString(",") { formatProductEntry(it) }
            }
            // Runs even when no products were added; each lambda then receives an empty list.
            productEvarValues.forEach { (evar, value) ->
                contextData[evar] = value(products.map { it.product })
            }
            return contextData
        }

        // Holds one addProduct call's arguments unchanged until build() formats them.
        data class Product(
            val product: Any?,
            val price: BigDecimal?,
            val quantity: Int?,
        )
    }

    /**
     * Builder for SelbeToProductDetails products. Its evars mix values read from each product with
     * fixed strings.
     */
    class SelbeToProductEventBuilder(
        productVariableEvent: AnalyticsAction,
        contextData: MutableMap<AnalyticsProperty, Any?>,
    ) : ProductEventBuilder(productVariableEvent, contextData) {
        /**
         * Registers eleven evars in this order. Because formatOtcFields does not sort, they appear
         * in this order in every OTC entry. For example, withDefaults(2) reports quantity "2" for
         * every product, whatever the product's own quantity.
         */
        fun withDefaults(defaultQuantity: Int) = withRxPrice()
            .withProductType()
            .withValvarex()
            .withAutoRefillAvailable()
            .withRxHash()
            .withDrugName()
            .withPersonNumber()
            .withPharmacyName()
            .withQuantity(defaultQuantity)
            .withCoverageType()
            .withSku()

        /**
         * The OTC builder reports fixed placeholder values for fields that have no OTC source:
         * SKU, auto refill, Valvarex, rx hash and pharmacy name.
         */
        fun withSku() = apply { addEvar(AnalyticsProperty.OVER_THE_COUNTER_PRODUCT_SKU) { "No SKU" } }

        fun withAutoRefillAvailable() = apply { addEvar(AnalyticsProperty.PRESCRIPTION_AUTO_REFILL_AVAILABLE) { "n" } }

        fun withValvarex() = apply { addEvar(AnalyticsProperty.PRESCRIPTION_IS_VALVAREX) { "False" } }

        fun withRxHash() = apply { addEvar(AnalyticsProperty.PRESCRIPTION_RX_HASH) { "" } }

        fun withPharmacyName() = apply { addEvar(AnalyticsProperty.PHARMACY_NAME) { "" } }

        /**
         * The lambda casts its argument, so only SelbeToProductDetails products may be added.
         */
        fun withPersonNumber() = apply {
            addEvar(AnalyticsProperty.PRESCRIPTION_PERSON_NUMBER) { (it as SelbeToProductDetails).personNumber }
        }

        fun withDrugName() = apply {
            addEvar(AnalyticsProperty.PRESCRIPTION_DRUG_NAME) { (it as SelbeToProductDetails).productName }
        }

        /**
         * Reads the price stored in the product itself. That is separate from addProduct's price
         * argument, which fills the entry's price field.
         */
        fun withRxPrice() = apply {
            addEvar(AnalyticsProperty.PRESCRIPTION_RX_PRICE) {
                PrescriptionFormatter.priceOrDefault((it as SelbeToProductDetails).price)
            }
        }

        fun withProductType() = apply { addEvar(AnalyticsProperty.PRESCRIPTION_PRODUCT_TYPE) { "OTC-Cash" } }

        /**
         * The only event this builder offers. It is not part of withDefaults, so callers add it
         * explicitly.
         */
        fun withOpportunities() = apply { addEvent(AnalyticsAction.OVER_THE_COUNTER_OPPORTUNITIES) { "1" } }

        fun withCoverageType() = apply { addEvar(AnalyticsProperty.COVERAGE_TYPE) { "Non-Covered" } }

        /**
         * The quantity is captured when registered and is the same for every product in the build.
         */
        fun withQuantity(quantity: Int) = apply {
            addEvar(AnalyticsProperty.OVER_THE_COUNTER_PRODUCT_QUANTITY) { quantity.toString() }
        }

        /**
         * Converts cart items into SelbeToProductDetails by position. A null item price becomes
         * BigDecimal.ZERO, the strength is wrapped with of, two positions get None, one gets an
         * empty list, and the product quantity fills two positions.
         */
        fun toProductDetails(
            otcCartItemDetails: List<OtcCartItemDetails>,
        ): List<SelbeToProductDetails> = otcCartItemDetails.map {
            SelbeToProductDetails(
                it.personNumber,
                it.otcProduct.pricingType,
                it.otcProduct.ndc,
                it.otcProduct.name,
                "",
                of(it.otcProduct.strength),
                "",
                it.otcProduct.form,
                it.itemPrice ?: BigDecimal.ZERO,
                None,
                None,
                emptyList(),
                it.otcProduct.quantity,
                it.otcProduct.quantity,
            )
        }

        /**
         * Casts the product to SelbeToProductDetails before formatting.
         */
        override fun formatProduct(
            product: Any?,
            price: BigDecimal?,
            quantity: Int?,
            eventValues: Map<AnalyticsAction, (Any?) -> Any?>,
            evarValues: Map<AnalyticsProperty, (Any?) -> Any?>,
        ): String = formatOtcProduct(
            otc = product as SelbeToProductDetails,
            totalPrice = price,
            quantity = quantity,
            events = eventValues,
            evars = evarValues,
        )

        fun formatOtcProduct(
            otc: SelbeToProductDetails,
            totalPrice: BigDecimal?,
            quantity: Int?,
            events: Map<AnalyticsAction, (Any?) -> Any?>,
            evars: Map<AnalyticsProperty, (Any?) -> Any?>,
        ) = ProductEventFormatter.formatOtcFields(otc, totalPrice, events, evars)
    }

    /**
     * Combines per-product evars and events with two product-level values, the actionable count
     * and the control name, that describe all products together.
     */
    class PrescriptionProductEventBuilder(
        productVariableEvent: AnalyticsAction,
        contextData: MutableMap<AnalyticsProperty, Any?>,
    ) : ProductEventBuilder(productVariableEvent, contextData) {

        fun withActionable() = apply {
            addEvar(AnalyticsProperty.PRESCRIPTION_IS_ACTIONABLE) {
                PrescriptionFormatter.coverageText(it as Prescription)
            }
        }
        /**
         * Casts the whole product list, so every added product must be a Prescription.
         */
        fun withActionableCount() = apply {
            addProductEvar(AnalyticsProperty.PRESCRIPTION_ACTIONABLE_COUNT) {
                (it as List<Prescription>).summarizeRefillCounts()
            }
        }
        /**
         * Reports "1" for a prescription with non-null actionableInfo and "0" otherwise;
         * withAutoRefillRetailToMailCount applies the same test under another event key.
         */
        fun withRefillRenewalCount() = apply {
            addEvent(AnalyticsAction.PRESCRIPTION_LIST_REFILL_RENEWAL_ACTIONABLE_COUNT) {
                if ((it as Prescription).actionableInfo != null) "1" else "0"
            }
        }
        fun withAutoRefillRetailToMailCount() = apply {
            addEvent(AnalyticsAction.AUTO_REFILL_LIST_RETAIL_TO_MAIL_ACTIONABLE_COUNT) {
                if ((it as Prescription).actionableInfo != null) "1" else "0"
            }
        }
        fun withControlName(buttonName: String) = apply {
            addProductEvar(AnalyticsProperty.CONTROL_NAME) { buttonName }
        }
        /**
         * MAIL_COVERED and RETAIL give "Covered", UNKNOWN gives "Unknown", and every other type
         * falls through to "Non-Covered".
         */
        fun withCoverage() = apply {
            addEvar(AnalyticsProperty.COVERAGE_TYPE) {
                when ((it as Prescription).prescriptionType) {
                    PrescriptionType.MAIL_COVERED, PrescriptionType.RETAIL -> "Covered"
                    PrescriptionType.UNKNOWN -> "Unknown"
                    else -> "Non-Covered"
                }
            }
        }
        /**
         * Gives "1" only when the transfer-to-mail flag is set and an opportunity exists;
         * withOpportunityCount applies the same test under another event key.
         */
        fun withRetailToMailCount() = apply {
            addEvent(AnalyticsAction.PRESCRIPTION_LIST_RETAIL_TO_MAIL_ACTIONABLE_COUNT) {
                if ((it as Prescription).isTransferToMail && it.opportunity != null) "1" else "0"
            }
        }
        fun withOpportunityCount() = apply {
            addEvent(AnalyticsAction.OPPORTUNITIES_LIST_RETAIL_TO_MAIL_ACTIONABLE_COUNT) {
                if ((it as Prescription).isTransferToMail && it.opportunity != null) "1" else "0"
            }
        }
        fun withSku() = apply { addEvar(AnalyticsProperty.PRESCRIPTION_STOCK_KEEPING_UNIT) { "No SKU" } }

        override fun formatProduct(
            product: Any?,
            price: BigDecimal?,
            quantity: Int?,
            eventValues: Map<AnalyticsAction, (Any?) -> Any?>,
            evarValues: Map<AnalyticsProperty, (Any?) -> Any?>,
        ): String = formatPrescription(
            prescription = product as Prescription,
            totalPrice = price,
            quantity = quantity,
            events = eventValues,
            evars = evarValues,
        )

        /**
         * Public entry point that formats one prescription directly, without going through
         * build().
         */
        fun formatPrescription(
            prescription: Prescription,
            totalPrice: BigDecimal?,
            quantity: Int?,
            events: Map<AnalyticsAction, (Any?) -> Any?>,
            evars: Map<AnalyticsProperty, (Any?) -> Any?>,
        ) = ProductEventFormatter.formatPrescriptionFields(prescription, totalPrice, quantity, events, evars)

        companion object {
            // Counts prescriptions per person, ordered by person number.
            private fun List<Prescription>.summarizeRefillCounts(): String {
                // Pairs each prescription with its person number, then groups, counts and sorts by
                // person number. For example, two prescriptions for person 1 and one for person 2
                // give
                // "Homepage_Person<1>_CountRefillsRenewals<2>|Homepage_Person<2>_CountRefillsRenewals<1>".
                // An empty list gives an empty string.
                val counts = map { Pair(it.memberDetails.personNumber, it) }
                    .groupBy({ it.first }, { it.second })
                    .mapValues { it.value.count() }
                    .toSortedMap()
                return counts.map { "Homepage_Person<${it.key.toInt()}>_CountRefillsRenewals<${it.value}>" }
                    .joinToString("|")
            }
        }
    }

    /**
     * Every lambda here casts its argument to Order, so only orders may be added.
     */
    class OrderProductEventBuilder(
        productVariableEvent: AnalyticsAction,
        contextData: MutableMap<AnalyticsProperty, Any?>,
    ) : ProductEventBuilder(productVariableEvent, contextData) {
        /**
         * Reports a fixed "1" for each order.
         */
        fun withPrescriptionCountEvent() = apply { addEvent(AnalyticsAction.ORDER_LIST_PRESCRIPTION_COUNT) { "1" } }
        fun withActionableReason() = apply {
            addEvar(AnalyticsProperty.ORDER_RX_ACTIONABLE_REASON) { PrescriptionFormatter.formatOrderReason(it as Order) }
        }
        /**
         * Either cash flag makes the order "Non-Covered"; only an order with neither flag is
         * "Covered".
         */
        fun withCoverageType() = apply {
            addEvar(AnalyticsProperty.COVERAGE_TYPE) {
                if ((it as Order).isCashFill || it.isCashEligible) "Non-Covered" else "Covered"
            }
        }
        fun withDrugName() = apply { addEvar(AnalyticsProperty.PRESCRIPTION_DRUG_NAME) { (it as Order).drugName } }
        /**
         * Hashes the order's rxNumber as it stands, with no formatting step, and writes it under
         * ORDER_RX_HASH.
         */
        fun withRxHash() = apply { addEvar(AnalyticsProperty.ORDER_RX_HASH) { RxHasher.sha1Hex((it as Order).rxNumber) } }
        fun withRxStatus() = apply {
            addEvar(AnalyticsProperty.ORDER_RX_STATUS) {
                PrescriptionFormatter.orderStatusText((it as Order).orderStatus.status)
            }
        }
        /**
         * For example, the message "Ready, pick up; now" becomes "Ready pick up now", and a null
         * message becomes an empty string.
         */
        fun withSpecificMessage() = apply {
            addEvar(AnalyticsProperty.ORDER_RX_SPECIFIC_MESSAGE) {
                // Separator characters are stripped so the message cannot break the product string.
                (it as Order).orderStatus.message?.replace(Regex("[,;|]"), "").orEmpty()
            }
        }

        fun withPersonNumber() = apply {
            addEvar(AnalyticsProperty.PRESCRIPTION_PERSON_NUMBER) { (it as Order).personNumber }
        }

        override fun formatProduct(
            product: Any?,
            price: BigDecimal?,
            quantity: Int?,
            eventValues: Map<AnalyticsAction, (Any?) -> Any?>,
            evarValues: Map<AnalyticsProperty, (Any?) -> Any?>,
        ): String = formatOrder(
            order = product as Order,
            totalPrice = price,
            quantity = quantity,
            events = eventValues,
            evars = evarValues,
        )

        fun formatOrder(
            order: Order,
            totalPrice: BigDecimal?,
            quantity: Int?,
            events: Map<AnalyticsAction, (Any?) -> Any?>,
            evars: Map<AnalyticsProperty, (Any?) -> Any?>,
        ) = ProductEventFormatter.formatOrderFields(order, totalPrice, quantity, events, evars)
    }

    /**
     * Offers no with* helpers. Callers register lambdas through addEvent and addEvar directly, and
     * those lambdas receive NewRx products.
     */
    class NewRxProductEventBuilder(
        productVariableEvent: AnalyticsAction,
        contextData: MutableMap<AnalyticsProperty, Any?>,
    ) : ProductEventBuilder(productVariableEvent, contextData) {

        override fun formatProduct(
            product: Any?,
            price: BigDecimal?,
            quantity: Int?,
            eventValues: Map<AnalyticsAction, (Any?) -> Any?>,
            evarValues: Map<AnalyticsProperty, (Any?) -> Any?>,
        ): String = formatNewRx(
            rx = product as NewRx,
            totalPrice = price,
            quantity = quantity,
            events = eventValues,
            evars = evarValues,
        )

        /**
         * All arguments are passed on to formatNewRxFields.
         */
        fun formatNewRx(
            rx: NewRx,
            totalPrice: BigDecimal?,
            quantity: Int?,
            events: Map<AnalyticsAction, (Any?) -> Any?>,
            evars: Map<AnalyticsProperty, (Any?) -> Any?>,
        ) = ProductEventFormatter.formatNewRxFields(rx, totalPrice, quantity, events, evars)
    }

    /**
     * Per-item values come from lambdas over CartReviewItem. Shipping cost, shipping method, order
     * total and payment type are product-level, so each is written once into contextData instead
     * of into every entry.
     */
    class CartReviewProductEventBuilder(
        productVariableEvent: AnalyticsAction,
        contextData: MutableMap<AnalyticsProperty, Any?>,
    ) : ProductEventBuilder(productVariableEvent, contextData) {

        fun withInCartValidity() = apply {
            addEvar(AnalyticsProperty.PRESCRIPTION_IN_CART_VALIDITY) { validityLabel(it as CartReviewItem) }
        }
        /**
         * A null cost registers nothing, so the key is left out of the map instead of being set to
         * an empty value.
         */
        fun withShippingCost(shippingCost: BigDecimal?) = apply {
            shippingCost?.let { cost ->
                addProductEvar(AnalyticsProperty.PRESCRIPTION_SHIPPING_COST) { formatAmount(cost, it as List<BigDecimal>) }
            }
        }
        /**
         * A null shipping type skips registration. Otherwise the method name is worked out once,
         * at registration time.
         */
        fun withShippingMethod(shippingType: ShippingType?) = apply {
            shippingType?.let { PrescriptionFormatter.shippingTypeName(it) }?.let { shippingMethodName ->
                addProductEvar(AnalyticsProperty.PRESCRIPTION_SHIPPING_METHOD) {
                    keepStringValue(shippingMethodName, it as List<String>)
                }
            }
        }
        /**
         * The total is worked out once at registration by combining rxTotal with shippingCost
         * through addNullable. A null rxTotal registers nothing, even when a shipping cost is
         * known.
         */
        fun withOrderTotal(rxTotal: BigDecimal?, shippingCost: BigDecimal?) = apply {
            rxTotal?.let { total ->
                val orderTotal = total.addNullable(shippingCost)
                addProductEvar(AnalyticsProperty.PRESCRIPTION_ORDER_TOTAL) {
                    formatOrderAmount(orderTotal, it as List<BigDecimal>)
                }
            }
        }
        fun withAutoRefillSelected() = apply {
            addEvar(AnalyticsProperty.PRESCRIPTION_AUTO_REFILL_SELECTED) { autoRefillLabel(it as CartReviewItem) }
        }
        fun withCoverageType() = apply {
            addEvar(AnalyticsProperty.COVERAGE_TYPE) { coverageLabel(it as CartReviewItem) }
        }
        /**
         * A null payment method skips registration. The method text is worked out once and
         * reported as is.
         */
        fun withPaymentType(paymentType: PaymentMethod?) = apply {
            paymentType?.let { method ->
                val methodText = PrescriptionFormatter.paymentMethodText(method)
                addProductEvar(AnalyticsProperty.PRESCRIPTION_PAYMENT_TYPE) { keepString(methodText, it as List<String>) }
            }
        }
        /**
         * Uses the cart item's own price, separate from the price given to addProduct.
         */
        fun withRxPrice() = apply {
            addEvar(AnalyticsProperty.PRESCRIPTION_RX_PRICE) { formatPrice(it as CartReviewItem) }
        }

        override fun formatProduct(
            product: Any?,
            price: BigDecimal?,
            quantity: Int?,
            eventValues: Map<AnalyticsAction, (Any?) -> Any?>,
            evarValues: Map<AnalyticsProperty, (Any?) -> Any?>,
        ): String = formatCartItem(
            item = product as CartReviewItem,
            totalPrice = price,
            quantity = quantity,
            events = eventValues,
            evars = evarValues,
        )

        fun formatCartItem(
            item: CartReviewItem,
            totalPrice: BigDecimal?,
            quantity: Int?,
            events: Map<AnalyticsAction, (Any?) -> Any?>,
            evars: Map<AnalyticsProperty, (Any?) -> Any?>,
        ) = ProductEventFormatter.formatCartItemFields(item, totalPrice, quantity, events, evars)

        /**
         * These helpers run inside the lambdas registered above, once per item or once per build.
         */
        private companion object {
            fun formatPrice(cartReviewItem: CartReviewItem): String =
                PrescriptionFormatter.priceOrDefault(cartReviewItem.cartItemDetails.price)

            // An item counts as invalid only when its validity is explicitly false.
            fun validityLabel(cartReviewItem: CartReviewItem): String = if (cartReviewItem.cartItemDetails.isValid != true &&
                cartReviewItem.cartItemDetails.isValid != null
            ) {
                "invalidRX"
            } else {
                "validRX"
            }

            fun formatAmount(amount: BigDecimal, @Suppress("UNUSED_PARAMETER") allItems: List<BigDecimal>): String = PrescriptionFormatter.priceOrDefault(amount)

            fun keepStringValue(
                value: String,
                @Suppress("UNUSED_PARAMETER") unused: List<String>,
            ): String = value

            fun formatOrderAmount(
                amount: BigDecimal,
                @Suppress("UNUSED_PARAMETER") unused: List<BigDecimal>,
            ): String = PrescriptionFormatter.priceOrDefault(amount)

            // A null enrolment flag is reported as "N"; otherwise the flag goes through toYesNo.
            fun autoRefillLabel(cartReviewItem: CartReviewItem): String = cartReviewItem.cartItemDetails.shouldEnrollInAutoRefill?.toYesNo() ?: "N"

            // Uses the same mapping as PrescriptionProductEventBuilder.withCoverage, applied to
            // the item's prescription.
            fun coverageLabel(cartReviewItem: CartReviewItem): String = when (cartReviewItem.prescription.prescriptionType) {
                PrescriptionType.MAIL_COVERED -> "Covered"
                PrescriptionType.RETAIL -> "Covered"
                PrescriptionType.UNKNOWN -> "Unknown"
                else -> "Non-Covered"
            }

            fun keepString(
                value: String,
                @Suppress("UNUSED_PARAMETER") unused: List<String>,
            ): String = value
        }
    }
}
