// Stand-in for the shrunk name of androidx.datastore.core.DataStoreImpl (internal): the store is made by the public
// DataStoreFactory.create, which builds that same DataStoreImpl from the storage, the corruption handler (none for
// the no-op one, U0.k_2), the migrations of the initializer (q1.e_2) and the scope.
package app.datastore

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Storage
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class P_2<T>(
    storage: Storage<T>,
    initTasks: List<*>,
    corruptionHandler: Any,
    scope: CoroutineScope,
) : DataStore<T> by DataStoreFactory.create(
    storage,
    corruptionHandler as? ReplaceFileCorruptionHandler<T>,
    initTasks.flatMap { (it as q1.e_2).migrations as List<DataMigration<T>> },
    scope,
)
