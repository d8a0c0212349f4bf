// Stand-in for the shrunk name of kotlin.coroutines.jvm.internal.SuspendLambda (internal): the base of a
// compiled coroutine. Started as a suspend function of its arity (launch(block = it as suspend ...)), it is
// created for the caller's continuation and run through invokeSuspend; when it suspends, the resumed value goes
// to invokeSuspend again, and its outcome to the completion, as BaseContinuationImpl.resumeWith does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g3

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase

abstract class j_2(
    override val arity: Int,
    @JvmField val completion: Continuation<Any?>?,
) : Continuation<Any?>, FunctionBase<Any?>
{
    override val context: CoroutineContext
        get() = completion!!.context

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>)
    {
        // invokeSuspend gets the raw result, a Result.Failure for an exception, as R2.f_2.e0 expects
        val outcome: Result<Any?> = try
        {
            val value = invokeSuspend(result.value)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        }
        catch (exception: Throwable)
        {
            Result.failure(exception)
        }
        // This is a direct call, whereas BaseContinuationImpl unrolls chained completions in a
        // loop and first releases its intercepted continuation, so long chains here grow the
        // stack.
        completion!!.resumeWith(outcome)
    }
}
