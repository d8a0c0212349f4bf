// Stand-ins for the states of androidx.datastore.core.DataStoreImpl (internal): DataStoreValue = Data (a value read
// at a version), DataStoreRetry = UnInitialized (nothing read yet), DataStoreFailure = ReadException (the read
// failed), DataStoreStopped = Final (the store's scope ended).
package app.datastore

class DataStoreValue<T>(
    @JvmField val value: T,
    @JvmField val version: Int,
)

object DataStoreRetry

class DataStoreFailure(@JvmField val exception: Throwable)

class DataStoreStopped(@JvmField val exception: Throwable)
