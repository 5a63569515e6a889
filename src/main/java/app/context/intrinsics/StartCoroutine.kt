package app.context.intrinsics

import kotlin.coroutines.Continuation
import app.context.jvm.internal.RestrictedContinuationImpl

/**
 * Continuation that invokes [block] on [receiver] when first resumed and
 * returns the value it is resumed with the second time.
 */
@Suppress("UNCHECKED_CAST")
class RestrictedSuspendFunctionContinuation<R, T>(
    val outerCompletion: Continuation<T>,
    parentCompletion: Continuation<Any?>,
    val block: suspend R.() -> T,
    val receiver: R
) : RestrictedContinuationImpl(parentCompletion) {
    /**
     * 0 means start the block with this as its completion. 1 means the block's result is passed
     * through. 2 means done, and any further resume fails.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failed initial resume is rethrown before the block runs.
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
