/*
 * Supplies DataStore objects through a zero-argument function chosen by caseIndex. Case 0 returns
 * the handle of the DataStoreImpl the holder already has. Any other case builds a new preferences
 * DataStoreImpl for the factory's file, after recording that file's path in a process-wide set, so
 * a second store on the same path fails instead.
 */
package app.datastore

import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.preferences.core.PreferencesSerializer
import app.datastore2.DataStoreEmitter
import app.datastore2.DataStoreFactory
import app.datastore2.DataStoreImpl
import kotlin.jvm.internal.Lambda
import okio.Path

class DataStoreProvider(private val holder: DataStoreHolder, private val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (holder.impl.value as DataStoreImpl).handle
        else -> {
            val storage = holder.factory as DataStoreFactory
            val path = (storage.file.value as Path).toString()
            // The contains check and the add run under one lock, so two callers cannot both pass
            // the check for the same path.
            synchronized(DataStoreFactory.activeFilesLock) {
                val activeFiles = DataStoreFactory.activeFiles
                if (activeFiles.contains(path)) {
                    throw IllegalStateException(
                        "There are multiple DataStores active for the same file: $path. You should either " +
                            "maintain your DataStore as a singleton or confirm that there is no two " +
                            "DataStore's active on the same file (by confirming that the scope is " +
                            "cancelled)."
                    )
                }
                activeFiles.add(path)
            }
            // The coordinator comes from the factory's createInit, called with the same path and
            // environment as the store itself.
            DataStoreImpl(storage.environment, storage.file.value as Path, PreferencesSerializer, storage.createInit.invoke(storage.file.value as Path, storage.environment) as InterProcessCoordinator, DataStoreEmitter(storage, 1))
        }
    }
}
