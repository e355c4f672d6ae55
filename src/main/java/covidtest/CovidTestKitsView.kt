package covidtest

/**
 * The COVID test kits screen as its presenter drives it while a kit goes into or out of the cart.
 */
interface CovidTestKitsView {
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun dismissDialog()
    fun showError()

    /** The cart changed: the kit rows show the new quantities. */
    fun refreshKits()
}
