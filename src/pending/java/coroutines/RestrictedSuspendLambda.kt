package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

//
// Special variations for suspending lambdas and functional types.
//

internal abstract class RestrictedSuspendLambda(override val arity: Int, completion: Continuation<Any?>?
) : RestrictedContinuationImpl(completion), FunctionBase<Any?> {
    /**
     * Null completion means this is the uninvoked lambda, so it renders as one rather than as a
     * continuation.
     */
    override fun toString(): String {
        return if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
    }
}
