/*
 * Builds a ChooseAddressInteractor from the injected context, coroutine scope and metrics source,
 * plus the address API and sync queue taken from the service locator.
 */
package app.sync

import android.content.Context
import domain.ChooseAddressInteractor
import domain.SyncConfig
import kotlinx.coroutines.CoroutineScope
import locator.SecondGenServiceLocator
import measurement.MeasurementClient
import metrics.MetricsDataSource

class SyncComponentFactory(
    private val context: Context,
    private val secondGenServiceLocator: SecondGenServiceLocator,
    private val metricsDataSource: MetricsDataSource,
    private val coroutineScope: CoroutineScope
) {
    fun createSyncer(): ChooseAddressInteractor {
        // Each call builds a fresh SyncConfig and MeasurementClient, both sharing the factory's
        // context and coroutine scope.
        val syncConfig = SyncConfig(
            metricsClient = MeasurementClient(context, coroutineScope),
            context = context
        )
        return ChooseAddressInteractor(
            accountRepository = metricsDataSource,
            addressApi = secondGenServiceLocator.addressApi(),
            syncConfig = syncConfig,
            syncQueue = secondGenServiceLocator.syncQueue(),
            coroutineScope = coroutineScope
        )
    }
}
