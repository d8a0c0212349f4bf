// Stand-in for androidx.datastore.core.DataStoreImpl (internal), the store app.datastore's copied pieces work on:
// factory = its storage, impl = the storage connection opened once (DataStoreProvider case 1), executor = its
// scope, cache = the in-memory cache of the last read state, updates.source = the file's change notifications,
// each one read into the cache, and events = its data flow (StoreEmitCoroutine).
package app.datastore

import app.datastore2.DataStoreFactory
import app.datastore2.DataStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DataStoreHolder(
    @JvmField val factory: DataStoreFactory,
    @JvmField val executor: CoroutineScope,
)
{
    @JvmField
    val impl: Lazy<Any?> = lazy(DataStoreProvider(this, 1))

    @JvmField
    val cache = Cache()

    @JvmField
    val updates = Updates()

    val events: Flow<Any?> = flow { StoreEmitCoroutine(this@DataStoreHolder)(this) }

    /** Starts uninitialised (DataStoreRetry) until the first read */
    class Cache
    {
        val flow = MutableStateFlow<Any?>(DataStoreRetry)
    }

    inner class Updates
    {
        val source: Flow<Any?>
            get() = (impl.value as DataStoreImpl).handle.updateNotifications.conflate().map {
                withContext(executor.coroutineContext, StoreReadBlock(this@DataStoreHolder, true, null))
            }
    }
}
