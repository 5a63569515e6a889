package app.context.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import app.context.jvm.internal.ContinuationImpl

/**
 * Continuation running in the given context that invokes [block] on [receiver]
 * when first resumed and returns the value it is resumed with the second time.
 */
@Suppress("UNCHECKED_CAST")
class SuspendFunctionContinuation<R, T>(
    val outerCompletion: Continuation<T>,
    val outerContext: CoroutineContext,
    parentCompletion: Continuation<Any?>,
    parentContext: CoroutineContext,
    val block: suspend R.() -> T,
    val receiver: R
) : ContinuationImpl(parentCompletion, parentContext) {
    /**
     * 0 runs the block in parentContext with this as its completion. 1 passes the block's result
     * through. 2 means completed, so any further resume throws.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failure delivered with the first resume is rethrown, so the block never
                // starts.
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
