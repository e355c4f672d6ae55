package app.zalnotro

import app.core.mvp.StateHolder

/**
 * The not-covered dialog's presenter; the dialog's close controls end here.
 */
abstract class ZalnoTroHomeBase : StateHolder<ZalnoTroHomeView>() {

    abstract fun refreshView()
}
