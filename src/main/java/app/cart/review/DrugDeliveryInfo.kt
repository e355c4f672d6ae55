package app.cart.review

/** The delivery-date-scheduled dialog's labels: the drug name and the formatted delivery date. */
class DrugDeliveryInfo(
    private val drugName: String,
    private val deliveryDate: String,
) : LabelProvider {
    override fun getTitleText(): String = drugName

    override fun getSubtitleText(): String = deliveryDate
}
