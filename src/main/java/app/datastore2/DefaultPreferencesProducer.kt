/*
 * Provides a DataStore migrations factory that ignores its Context and returns an empty list, so
 * nothing is migrated.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

internal object DefaultPreferencesProducer : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(it: Context): List<DataMigration<Preferences>> = emptyList()
}
