// Stand-in for the dropWhile predicate of DataStoreImpl's data flow (a compiled lambda): cached values not newer
// than the start state, already emitted, are skipped.
package app.datastore

import kotlin.coroutines.Continuation

fun DataStoreCleanup(startState: Any?, completion: Continuation<*>?): suspend (Any?) -> Boolean =
    { it is DataStoreValue<*> && it.version <= (startState as DataStoreValue<*>).version }
