// Stand-in for the shrunk static under which compiled coroutines call DataStore's suspend edit (R8 merged it
// into the app's preference-screen base, app.ui1.TextPrefRenderer): edit(store, transform) run for the
// caller's continuation, returning COROUTINE_SUSPENDED when the write suspends.
package u1

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object i_2
{
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun r(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit, continuation: Continuation<*>): Any? =
        (suspend { store.edit(transform) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Preferences>)
}
