package app.melderel

import app.core.mvp.StateHolder

/**
 * The review-your-request screen's presenter: the screen hands it the request's data source on
 * attach, then forwards its taps.
 */
abstract class MeldeRelBasePresenter : StateHolder<MeldeRelReviewYourRequestView>() {

    lateinit var interactor: MeldeRelStateHolder

    fun setDataSource(dataSource: MeldeRelStateHolder) {
        interactor = dataSource
    }

    abstract fun resume()

    abstract fun onCoveredStatusClicked()

    abstract fun onCoverageReviewRequiredClicked()

    abstract fun onNotCoveredClicked()

    abstract fun onStepTherapyRequiredClicked()

    abstract fun onAddToCartClicked()

    abstract fun onRemoveFromCartClicked()

    abstract fun onOrderNowClicked()

    abstract fun onStartNewSearchClicked()

    abstract fun onRxTypeChanged(isBrand: Boolean)
}
