/*
 * Lazily builds one preferences data store per delegate instance the first time a Context reads
 * the property, then returns that same cached object on every later read. getValue uses
 * double-checked locking: the volatile cachedStore is read without the lock, and only a miss
 * enters synchronized(lock) and checks again before building, so concurrent first reads build the
 * store once.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferencesSerializer
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import s0.p_2

class DataStoreDelegate(
        val name: String,
        val corruptionHandler: ReplaceFileCorruptionHandler<*>?,
        val produceMigrations: (Context) -> List<*>,
        val scope: CoroutineScope,
) : ReadOnlyProperty<Context, p_2> {

    @Volatile var cachedStore: p_2? = null
    val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): p_2 {
        return cachedStore
                ?: synchronized(lock) {
                    if (cachedStore == null) {
                        // Only the application context, not thisRef itself, reaches the migrations
                        // producer and SettingsActions.
                        val applicationContext: Context = thisRef.getApplicationContext()
                        val corruptionHandler: ReplaceFileCorruptionHandler<*>? = this.corruptionHandler
                        val migrations = produceMigrations.invoke(applicationContext)
                        val scope = this.scope
                        val produceFile = app.autostart.SettingsActions(10, applicationContext, this)
                        val serializer = PreferencesSerializer
                        val fileProducer = B.h_2(produceFile, 6)
                        val storage = s1.f_2(serializer, fileProducer)
                        // A null corruptionHandler falls back to U0.k_2(20); a given one is used
                        // as is.
                        val handler = if (corruptionHandler == null) U0.k_2(20) else corruptionHandler
                        val initializers = listOf(q1.e_2(migrations, null))
                        val dataStore = app.datastore.P_2(storage, initializers, handler, scope)
                        val wrapped = p_2(dataStore, 2)
                        // The store is wrapped in p_2 twice; only the outer wrapper is cached and
                        // returned.
                        cachedStore = p_2(wrapped, 2)
                    }
                    cachedStore!!
                }
    }
}
