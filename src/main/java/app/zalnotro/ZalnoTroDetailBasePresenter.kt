/*
 * Base presenter over an EligibilityView; assign interactor before onLoad or any access.
 */
package app.zalnotro

import app.core.mvp.StateHolder

abstract class ZalnoTroDetailBasePresenter : StateHolder<EligibilityView>() {
    lateinit var interactor: ZalnoTroSummaryInteractor

    abstract fun onLoad()
}
