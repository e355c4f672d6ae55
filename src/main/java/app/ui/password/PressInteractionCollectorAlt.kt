/*
 * Behaves like PressInteractionCollector, calling onClick, if given, on each press release and
 * ignoring other interactions; the outlined field uses it.
 */
package app.ui.password

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

class PressInteractionCollectorAlt(
    val onClick: (() -> Unit)?
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is PressInteraction.Release) {
            onClick?.invoke()
        }
    }
}
