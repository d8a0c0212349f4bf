// Stand-in for the block DataStoreImpl.readState runs on the store's context (a compiled lambda taking requireLock
// and a completion): a stopped store gives its stopped state; else the file is read through the connection under
// the coordinator's lock (tried only, without requireLock), and the value or the failure becomes the cached state.
package app.datastore

import app.datastore2.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun StoreReadBlock(store: DataStoreHolder, requireLock: Boolean, completion: Continuation<*>?): suspend CoroutineScope.() -> Any? =
    {
        val current = store.cache.flow.value
        if (current is DataStoreStopped)
        {
            current
        }
        else
        {
            val connection = store.impl.value as DataStoreImpl
            val coordinator = connection.handle
            val state = try
            {
                val read: suspend () -> Any? = { DataStoreValue(connection.read(), coordinator.getVersion()) }
                if (requireLock) coordinator.lock { read() } else coordinator.tryLock { read() }
            }
            catch (e: Throwable)
            {
                DataStoreFailure(e)
            }
            // The state replaces the cache even when tryLock did not get the lock. DataStoreImpl
            // runs its init tasks before reading and updates the cache only when it held the lock.
            store.cache.flow.value = state
            state
        }
    }
