/*
 * Wraps kotlinx.coroutines launch, async and withContext so that each runs a block on the given
 * dispatcher. All three pass through the private run helper, which decides whether a timeout
 * applies.
 */
package app.config2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Runs the blocks of CoroutineExtKt on a dispatcher; a timeout of 0 means none.
 */
object AccountDeletionIntent {

    /**
     * A positive timeout runs the block inside withTimeout, which cancels it after that many
     * milliseconds. Zero or a negative value calls the block directly with the given scope.
     */
    private suspend fun run(
        scope: CoroutineScope,
        timeoutMillis: Long,
        block: suspend CoroutineScope.() -> Any?
    ): Any? = if (timeoutMillis > 0L) withTimeout(timeoutMillis) { block() } else block(scope)

    fun launch(
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        timeoutMillis: Long,
        block: suspend CoroutineScope.() -> Any?
    ): Job = scope.launch(dispatcher) { run(this, timeoutMillis, block) }

    fun async(
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        timeoutMillis: Long,
        block: suspend CoroutineScope.() -> Any?
    ): Deferred<Any?> = scope.async(dispatcher) { run(this, timeoutMillis, block) }

    suspend fun withContext(
        dispatcher: CoroutineDispatcher,
        timeoutMillis: Long,
        block: suspend CoroutineScope.() -> Any?
    ): Any? = kotlinx.coroutines.withContext(dispatcher) { run(this, timeoutMillis, block) }
}
