package app.zalnotro

import app.core.mvp.StateHolder

/**
 * The consult-your-health-plan dialog's presenter; the dialog's close controls end here.
 */
abstract class ZalnoTroSummaryBase : StateHolder<ZalnoTroSummaryView>() {

    abstract fun onCloseClicked()
}
