/*
 * Continuation base whose context comes from an explicit value or from the completion, and which
 * caches its interceptor-wrapped form. intercepted() asks the context's ContinuationInterceptor
 * only once and stores the result; releaseIntercepted returns any wrapper to that interceptor and
 * leaves ReleasedContinuation as a marker.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

//
// This is an internal template of an implementation of [Continuation] in the coroutines body.
//
internal abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    /**
     * With a null completion the context is null, and reading context then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // A cached value identical to this means no interceptor wrapped it, so there is nothing to
        // release.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = ReleasedContinuation
    }
}
