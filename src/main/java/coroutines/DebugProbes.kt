/*
 * No-op coroutine debug probes: creation returns its completion unchanged; resume and suspend do
 * nothing.
 */
package coroutines

import kotlin.coroutines.Continuation

internal inline fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> = completion
internal fun probeCoroutineResumed(frame: Continuation<*>) {}
internal fun probeCoroutineSuspended(frame: Continuation<*>) {}
