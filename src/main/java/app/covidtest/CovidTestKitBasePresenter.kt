/*
 * Base for kit presenters; interactor is lateinit, so assign it before onKitSelected or
 * onKitDeselected runs.
 */
package app.covidtest

import app.core.mvp.StateHolder
import com.fentero.core.data.remote.cart.CovidTestKit

abstract class CovidTestKitBasePresenter : StateHolder<Any?>() {
    lateinit var interactor: CovidTestKitActions

    abstract fun onKitSelected(kit: CovidTestKit)

    abstract fun onKitDeselected(kit: CovidTestKit)
}
