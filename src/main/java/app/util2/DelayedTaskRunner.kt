/*
 * Base for classes that run a block once after a delay in a given scope. Cancelling during the
 * wait skips the task without error.
 */
package app.util2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class DelayedTaskRunner(protected val coroutineScope: CoroutineScope) {

    /**
     * Launches [task] in [coroutineScope] after [delayMillis].
     */
    fun launchAfterDelay(delayMillis: Long, task: () -> Unit) = coroutineScope.launch {
        if (!isActive) return@launch

        try {
            delay(delayMillis)
        } catch (_: CancellationException) {
            return@launch
        }

        try {
            // If the task throws CancellationException, the coroutine ends quietly; other
            // exceptions still propagate.
            task()
        } catch (_: CancellationException) {
            // Cancellation raised by the task is swallowed
        }
    }
}
