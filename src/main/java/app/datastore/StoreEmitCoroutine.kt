package app.datastore

import app.flow.DataStoreEmitFilter
import app.flow.FailedCollector
import app.flow.StoreSetupSink
import app.flow.StoreSetupStep
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class StoreEmitCoroutine(private val store: DataStoreHolder) {
    suspend operator fun invoke(p: FlowCollector<Any?>) {
        // The first read runs on the store's executor context before anything is emitted.
        val result = withContext(store.executor.coroutineContext, StoreReadBlock(store, false, null))
        val n = result
        // Only a value is emitted. A retry marker here is an internal error, a failure rethrows
        // its exception, and a stopped store ends collection with nothing emitted.
        when (n) {
            is DataStoreValue<*> -> p.emit(n.value)
            is DataStoreRetry -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is DataStoreFailure -> throw n.exception
            is DataStoreStopped -> return
        }
        // Forwards the later cached states to the collector.
        val n1 = store.cache.flow
        val v = DataStoreRetryBlock(2, null)
        val r = StoreSetupStep(n1, v, 2)
        val w = DataStoreCleanup(n, null)
        // A collector already marked failed rethrows its stored error before any cached states are
        // forwarded.
        if (p is FailedCollector) {
            throw p.error
        }
        val c = StoreSetupSink(p, 2)
        val s1 = kotlin.jvm.internal.Ref.BooleanRef()
        r.collect(DataStoreEmitFilter(s1, c, w))
    }
}
