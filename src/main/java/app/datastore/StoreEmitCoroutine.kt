/*
 * Emits a DataStore's current value to a collector, then its later cached states. The first read
 * decides what happens next. A value is emitted. A retry or a failure throws. A stopped result
 * returns without emitting anything. Later states come from the store cache's flow and pass
 * through DataStoreEmitFilter, which gets a DataStoreCleanup built from that first result.
 */
package app.datastore

import app.flow.DataStoreEmitFilter
import app.flow.FailedCollector
import app.flow.StoreSetupSink
import app.flow.StoreSetupStep
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class StoreEmitCoroutine(private val store: DataStoreHolder) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The read runs in the store executor's coroutine context, not the caller's.
        val result = withContext(store.executor.coroutineContext, StoreReadBlock(store, false, null))
        when (result) {
            is DataStoreValue<*> -> collector.emit(result.value)
            is DataStoreRetry -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is DataStoreFailure -> throw result.exception
            is DataStoreStopped -> return
        }
        // Forwards the later cached states to the collector.
        val cachedStates = store.cache.flow
        val untilStopped = DataStoreRetryBlock(2, null)
        val statesUntilStopped = StoreSetupStep(cachedStates, untilStopped, 2)
        val isStale = DataStoreCleanup(result, null)
        // A FailedCollector ends collection here by throwing its stored error, before any cached
        // state is collected.
        if (collector is FailedCollector) {
            throw collector.error
        }
        val valueCollector = StoreSetupSink(collector, 2)
        // This flag starts false and is shared with the filter for the whole collection.
        val matched = kotlin.jvm.internal.Ref.BooleanRef()
        statesUntilStopped.collect(DataStoreEmitFilter(matched, valueCollector, isStale))
    }
}
