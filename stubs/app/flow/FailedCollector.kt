// Stand-in for kotlinx.coroutines' ThrowingCollector (internal): a collector that has failed with error and
// rethrows it.
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class FailedCollector(@JvmField val error: Throwable) : FlowCollector<Any?>
{
    override suspend fun emit(value: Any?) = throw error
}
