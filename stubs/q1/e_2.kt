// Stand-in for the shrunk name of DataMigrationInitializer's initializer lambda (getInitializer, internal): it
// holds the migrations, which app.datastore.P_2 hands on to the store factory that runs them.
package q1

import kotlin.coroutines.Continuation

/**
 * Holds the migrations and ignores completion, unlike the library lambda, which itself runs the
 * migrations against the store.
 */
class e_2(@JvmField val migrations: List<*>, completion: Continuation<Any?>?)
