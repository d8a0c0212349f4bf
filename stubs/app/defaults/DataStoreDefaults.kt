// Stand-in for the serializer singleton the store's connection reads with: instance = the public
// androidx.datastore.preferences.core.PreferencesSerializer.
package app.defaults

import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer

object DataStoreDefaults
{
    @JvmField
    val instance: OkioSerializer<Preferences> = PreferencesSerializer
}
