/*
 * Builds the coroutine scope for background work. provideExceptionHandler supplies a handler that
 * prints uncaught exceptions. createCoroutineScope combines that handler with the Default
 * dispatcher and a SupervisorJob, so the handler has to be obtained first.
 */
package app.di

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeModule {

    fun createCoroutineScope(coroutineExceptionHandler: CoroutineExceptionHandler): CoroutineScope {
        // The SupervisorJob keeps one failed child from cancelling the scope or its siblings. The
        // handler in this context then receives that child's uncaught exception.
        return CoroutineScope(Dispatchers.Default + coroutineExceptionHandler + SupervisorJob())
    }

    fun provideExceptionHandler(): CoroutineExceptionHandler {
        return CoroutineErrorHandler(CoroutineExceptionHandler.Key)
    }
    
    class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Log uncaught exceptions from the coroutine scope
            exception.printStackTrace()
        }
    }
}
