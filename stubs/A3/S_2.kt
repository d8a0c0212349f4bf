// Stand-in for the shrunk name of kotlinx.coroutines.flow.SharedFlowImpl, here the interactions flow of an
// InteractionSource: collection is handed on to that flow; k is collect$suspendImpl, called with the caller's
// continuation (a shared flow never completes, so it returns only COROUTINE_SUSPENDED or throws).
package A3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class S_2(source: Flow<Any?>) : Flow<Any?> by source
{
    companion object
    {
        // Here k returns normally when the source completes; a real shared flow's collect never
        // does.
        @JvmStatic
        fun k(flow: S_2, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
            suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
