/*
 * Tests two continuation classes that run a suspend block with a receiver, and the CombinedContext
 * type. The first test builds both continuation kinds the same way and drives them through resumes
 * to check what reaches the completion. The second test checks that CombinedContext lookup,
 * replacement, removal, equality and printing all treat the context as at most one element per
 * key, with the interceptor kept last.
 */
package app.context

import app.context.intrinsics.RestrictedSuspendFunctionContinuation
import app.context.intrinsics.SuspendFunctionContinuation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CoroutinePartsTest {

    /** Records every outcome it is resumed with. */
    class Outcomes : Continuation<Any?> {
        val results = mutableListOf<Result<Any?>>()
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            results += result
        }
    }

    class Name(val name: String) : AbstractCoroutineContextElement(Name) {
        companion object Key : CoroutineContext.Key<Name>
        override fun toString() = name
    }

    class Tag(val tag: String) : AbstractCoroutineContextElement(Tag) {
        companion object Key : CoroutineContext.Key<Tag>
        override fun toString() = tag
    }

    class Interceptor : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
        override fun toString() = "interceptor"
    }

    @Test
    fun continuationsRunTheBlockOnceAndHandItsValueToTheCompletion() {
        // Both makers get the same completion and block, with "four" as the receiver, so the loop
        // checks both classes against the same outcomes.
        val makers = listOf<(Outcomes, suspend String.() -> Int) -> Continuation<Any?>>(
            { completion, block -> SuspendFunctionContinuation(Outcomes(), EmptyCoroutineContext, completion, EmptyCoroutineContext, block, "four") },
            { completion, block -> RestrictedSuspendFunctionContinuation(Outcomes(), completion, block, "four") }
        )
        for (make in makers) {
            val completion = Outcomes()
            val continuation = make(completion) { length }
            // The first resume starts the block: "four".length is 4, which becomes the
            // completion's first result.
            continuation.resumeWith(Result.success(Unit))
            // The test expects the second resume's value, 7, to reach the completion as it is, and
            // the third resume to arrive there as a failure.
            continuation.resumeWith(Result.success(7))
            continuation.resumeWith(Result.success(8))
            assertEquals(listOf(4, 7), completion.results.take(2).map { it.getOrThrow() })
            assertEquals("This coroutine had already completed", completion.results[2].exceptionOrNull()?.message)

            val failed = Outcomes()
            var ran = false
            // A failure as the first resume must skip the block entirely and pass the same
            // exception on.
            make(failed) { ran = true; 0 }.resumeWith(Result.failure(IllegalArgumentException("refused")))
            assertFalse(ran)
            assertEquals("refused", failed.results.single().exceptionOrNull()?.message)
        }
    }

    @Test
    fun combinedContextKeepsOneElementPerKeyWithTheInterceptorOutermost() {
        val a = Name("a")
        val t = Tag("t")
        val interceptor = Interceptor()
        val context = CombinedContext(a, t)

        assertSame(a, context[Name])
        assertSame(t, context[Tag])
        val newer = Name("b")
        // Wrapping the context with a second Name lets the right-hand element win the lookup.
        assertSame(newer, CombinedContext(context, newer)[Name])

        // Adding an element whose key is already present drops the old one and puts the new one at
        // the end, so a is gone and b follows t.
        val replaced = context + newer
        assertSame(newer, replaced[Name])
        assertEquals("[t, b]", replaced.toString())

        // The interceptor is kept last even though t is added after it.
        val withInterceptor = CombinedContext(a, interceptor) + t
        assertEquals("[a, t, interceptor]", withInterceptor.toString())

        // Removing one of two keys leaves the bare element a, not a one-element combined context.
        assertSame(a, context.minusKey(Tag))
        // Removing a key that is absent gives back the same instance.
        assertSame(context, context.minusKey(ContinuationInterceptor))

        // Equality and hash code ignore the order in which the elements were combined.
        assertEquals(CombinedContext(t, a), context)
        assertEquals(CombinedContext(t, a).hashCode(), context.hashCode())
        assertTrue(context != CombinedContext(a, Tag("u")))
        assertEquals("[a, t]", context.toString())
    }
}
