/*
 * Runs a refresh directly when Config.SERVICE_DISTANCE_TYPE reads false. Otherwise it builds an
 * AddressListAdapter from default sources and hands onRefresh to its execute.
 */
package app.pullrefresh

import app.address.VerifyAddressPresenter
import app.core.CancelOrderViewModel
import app.core.Config
import app.device.DeviceLogger
import app.digitalid.SybeTroViewState
import app.measurement.model.DefaultMeasurementSource

class PullRefreshComposeCallback(
    private val onRefresh: () -> Unit
) : () -> Unit {
    private val tag: String = Config.TAG + "PullRefreshComposeCallback"

    override fun invoke() {
        if (!Config.SERVICE_DISTANCE_TYPE.get()) {
            onRefresh()
        } else {
            val messageCount = DefaultMeasurementSource(CancelOrderViewModel.DEFAULT_SOURCE)
            val measurementUtil = VerifyAddressPresenter()
            val refreshInfo = PullRefreshInfo(onRefresh)
            // The refresh info, which shows only the callback's class name, is logged in debug
            // builds only.
            if (Config.DEBUG) {
                DeviceLogger.verbose(tag, "onUA: $refreshInfo")
            }
            val useCase = AddressListAdapter(
                messageCount, measurementUtil, refreshInfo, SybeTroViewState.getDefault()
            )
            // onRefresh is passed to execute, so whether and when it runs on this path is decided
            // there.
            useCase.execute(onRefresh)
        }
    }
}
