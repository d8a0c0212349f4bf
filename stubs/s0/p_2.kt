// Stand-in for the shrunk name of androidx.datastore.preferences.core.PreferenceDataStore (internal): the
// DataStore<Preferences> wrapper around the store it is given, handing data and updates on to it.
package s0

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Updates go straight to the delegate, without the freeze PreferenceDataStore applies to the
 * returned preferences, and id is ignored.
 */
class p_2(delegate: DataStore<Preferences>, id: Int) : DataStore<Preferences> by delegate
