/*
 * Runs coroutine blocks on the io or main scheduler from AppSchedulers by passing the scope,
 * scheduler, timeout and block to AccountDeletionIntent: launch for work whose result is dropped,
 * withContext to suspend for a result, and async for a Deferred.
 */
package app.config2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * timeoutMillis defaults to 0 and is passed through unchanged, and the block's return value never
 * reaches the caller.
 */
fun CoroutineScope.launchIo(timeoutMillis: Long = 0L, block: suspend CoroutineScope.() -> Any?) {
    AccountDeletionIntent.launch(this, AppSchedulers.ioScheduler, timeoutMillis, block)
}

/**
 * Suspends until the block finishes and returns its result, which may be null.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> awaitIo(timeoutMillis: Long = 0L, block: suspend CoroutineScope.() -> T): T {
    // The cast to T is unchecked, so a wrong result type fails only where the caller uses the
    // value.
    return AccountDeletionIntent.withContext(AppSchedulers.ioScheduler, timeoutMillis, block) as T
}

/**
 * Like awaitIo, the awaited result may be null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> CoroutineScope.asyncIo(timeoutMillis: Long = 0L, block: suspend CoroutineScope.() -> T): Deferred<T> {
    return AccountDeletionIntent.async(this, AppSchedulers.ioScheduler, timeoutMillis, block) as Deferred<T>
}

fun CoroutineScope.launchMain(timeoutMillis: Long = 0L, block: suspend CoroutineScope.() -> Any?) {
    AccountDeletionIntent.launch(this, AppSchedulers.mainScheduler, timeoutMillis, block)
}

/**
 * Mirrors awaitIo but runs the block on the main scheduler.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> awaitMain(timeoutMillis: Long = 0L, block: suspend CoroutineScope.() -> T): T {
    return AccountDeletionIntent.withContext(AppSchedulers.mainScheduler, timeoutMillis, block) as T
}
