package prescription.refill

import app.core.mvp.StateHolder

/**
 * Base of [EsiSummaryPresenter]: the summary shows a loading indicator from start to stop.
 */
abstract class EsiSummaryBasePresenter : StateHolder<EsiSummaryView>() {

    abstract fun onSummaryStart()

    abstract fun onRetry()

    abstract fun onSummaryStop()

    override fun hideKeyboard() {}
}

/** The summary screen [EsiSummaryPresenter] drives. */
interface EsiSummaryView {
    fun showLoading()

    fun hideLoading()
}
