package melderel

import app.core.mvp.StateHolder

/**
 * The not-available-for-delivery coverage details dialog's presenter; both close controls end here.
 */
abstract class MeldeRelNotAvailableForDeliveryPresenter : StateHolder<MeldeRelNotAvailableForDeliveryView>() {

    abstract fun onCloseClicked()
}
