/*
 * Shows an emergency message unless the user already dismissed that same version, found by
 * comparing message.version with the id kept in the preference store. Empty options and non-Value
 * outcomes are ignored without calling the callback.
 */
package app.updates

import app.analytics.CheckoutActions
import app.common.PreferenceStore
import app.core.error.Outcome
import app.result.Option
import app.result.isSome
import com.fentero.core.data.local.emergency.EmergencyMessage
import kotlinx.coroutines.flow.FlowCollector

class EmergencyMessageHandler(
    private val esiAnalyticsTracker: CheckoutActions,
    private val sharedPreferencesManager: PreferenceStore,
    private val updateEmergencyMessage: (EmergencyMessage) -> Unit,
) : FlowCollector<Option<Outcome<EmergencyMessage>>> {
    override suspend fun emit(value: Option<Outcome<EmergencyMessage>>) = update(value)

    private fun update(option: Option<Outcome<EmergencyMessage>>) {
        if (option.isSome()) {
            val result = option.value

            if (result is Outcome.Value) {
                val message = result.value
                val wasPreviouslyDismissed =
                    message.version == sharedPreferencesManager.getLastDismissedEmergencyMessageId()

                // Tracked on every Value emission, before the dismissal check, with true when the
                // message is about to be shown.
                esiAnalyticsTracker.trackEmergencyMessageHome(!wasPreviouslyDismissed)

                if (!wasPreviouslyDismissed) {
                    updateEmergencyMessage(message)
                }
            }
        }
    }
}
