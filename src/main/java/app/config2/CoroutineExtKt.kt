package app.config2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Returns nothing, so the block can only be cancelled through the receiver scope.
 */
fun CoroutineScope.launchIo(timeoutMillis: Long = 0L, block: suspend CoroutineScope.() -> Any?) {
    AccountDeletionIntent.launch(this, AppSchedulers.ioScheduler, timeoutMillis, block)
}

/**
 * Suspends until the block finishes; the result is typed Any, so callers must cast.
 */
suspend fun awaitIo(timeoutMillis: Long = 0L, block: suspend CoroutineScope.() -> Any?): Any {
    return AccountDeletionIntent.withContext(AppSchedulers.ioScheduler, timeoutMillis, block)
}

/**
 * Unlike awaitIo, the awaited result may be null.
 */
fun CoroutineScope.asyncIo(timeoutMillis: Long = 0L, block: suspend CoroutineScope.() -> Any?): Deferred<Any?> {
    return AccountDeletionIntent.async(this, AppSchedulers.ioScheduler, timeoutMillis, block)
}

fun CoroutineScope.launchMain(timeoutMillis: Long = 0L, block: suspend CoroutineScope.() -> Any?) {
    AccountDeletionIntent.launch(this, AppSchedulers.mainScheduler, timeoutMillis, block)
}

suspend fun awaitMain(timeoutMillis: Long = 0L, block: suspend CoroutineScope.() -> Any?): Any {
    return AccountDeletionIntent.withContext(AppSchedulers.mainScheduler, timeoutMillis, block)
}
