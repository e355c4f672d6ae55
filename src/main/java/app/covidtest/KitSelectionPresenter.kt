/*
 * Kit selection presenter: reports the screen to analytics and asks an attached KitSelectionView
 * to show the selection.
 */
package app.covidtest

import app.analytics.CheckoutActions

class KitSelectionPresenter(
    private val analyticsTracker: CheckoutActions
) : BaseSelectionPresenter() {

    override fun hideKeyboard() {
        analyticsTracker.trackKitSelectionScreen()

 }

    override fun onSet() {
        (enableEditing() as? KitSelectionView)?.showSelection()
    }

}
