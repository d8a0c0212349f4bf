// Stand-in for the collector of kotlinx.coroutines' Flow.dropWhile: values go to downstream once one fails
// predicate; matched remembers that.
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class DataStoreEmitFilter(
    private val matched: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean,
) : FlowCollector<Any?>
{
    override suspend fun emit(value: Any?)
    {
        if (matched.element)
        {
            downstream.emit(value)
        }
        else if (!predicate(value))
        {
            matched.element = true
            downstream.emit(value)
        }
    }
}
