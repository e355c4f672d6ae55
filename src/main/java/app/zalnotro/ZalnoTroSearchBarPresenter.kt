/*
 * Base search-view presenter: subclasses react to drug selection and zip edits; assign interactor
 * before either call.
 */
package app.zalnotro

import app.core.mvp.StateHolder
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

abstract class ZalnoTroSearchBarPresenter : StateHolder<ZalnoTroSearchView>() {
    internal lateinit var interactor: ZalnoTroDataSource

    abstract fun onDrugSelected(zalnoTroDrug: ZalnoTroDrug)

    abstract fun onZipCodeChanged(zipCode: String)
}
