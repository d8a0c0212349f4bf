// Stand-in for the shrunk name of the preferences serializer class: a = its INSTANCE, here the public
// androidx.datastore.preferences.core.PreferencesSerializer (the file one, PreferencesFileSerializer, is internal).
package H3

import androidx.datastore.preferences.core.PreferencesSerializer

object g_2
{
    @JvmField
    val a = PreferencesSerializer
}
