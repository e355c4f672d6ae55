package prescription.refill

import app.core.mvp.StateHolder

/**
 * Base of [EsiPresenter]: once shown the attached screen shows its content; retry is the
 * presenter's own.
 */
abstract class EsiBasePresenter : StateHolder<EsiView>() {

    abstract fun onShown()

    abstract fun onRetry()

    override fun hideKeyboard() {}
}

/** The screen [EsiPresenter] drives. */
interface EsiView {
    fun showContent()
}
