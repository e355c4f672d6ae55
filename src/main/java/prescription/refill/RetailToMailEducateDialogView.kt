package prescription.refill

/** The retail-to-mail education dialog as its presenter drives it. */
interface RetailToMailEducateDialogView {
    fun closeDialog()
}
