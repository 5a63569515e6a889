/*
 * Abstract continuations that run invokeSuspend on each resume and pass its outcome on to
 * completion. Subclasses supply invokeSuspend; ContinuationImpl only swaps the empty context for
 * the one it is given.
 */
package app.context.jvm.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs one step of a continuation on each resume and hands the step's value or failure on to
 * [completion]. A step that suspends hands on nothing; it is resumed again later.
 */
abstract class RestrictedContinuationImpl(val completion: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    abstract fun invokeSuspend(result: Result<Any?>): Any?

    override fun resumeWith(result: Result<Any?>) {
        // Any Throwable from invokeSuspend, errors included, becomes a failure result for
        // completion instead of escaping resumeWith.
        val outcome = try {
            val value = invokeSuspend(result)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // This call sits outside the try, so an exception thrown by completion itself reaches this
        // caller unwrapped.
        completion.resumeWith(outcome)
    }
}

/**
 * Like [RestrictedContinuationImpl], running in the given [context].
 */
abstract class ContinuationImpl(completion: Continuation<Any?>, override val context: CoroutineContext) :
    RestrictedContinuationImpl(completion)
