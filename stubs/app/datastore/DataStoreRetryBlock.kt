// Stand-in for the takeWhile predicate of DataStoreImpl's data flow (a compiled lambda; 2 is its merge id): the
// cached states are followed until the store stops.
package app.datastore

import kotlin.coroutines.Continuation

fun DataStoreRetryBlock(id: Int, completion: Continuation<*>?): suspend (Any?) -> Boolean = { it !is DataStoreStopped }
