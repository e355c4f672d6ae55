package prescription.refill

/** The retail-to-mail education screen as its presenter drives it. */
interface RetailToMailEducateView {
    fun showEducateDialog()
    fun openCatalog()
}
