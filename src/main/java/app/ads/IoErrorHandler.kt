package app.ads

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// Falls back to empty preferences when the store can't be read; any other error is rethrown
internal val ioErrorHandler: suspend FlowCollector<Preferences>.(Throwable) -> Unit = { e ->
    if (e !is IOException) throw e
    emit(emptyPreferences())
}
