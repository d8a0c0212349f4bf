// Stand-in for two flow steps of DataStoreImpl's data flow (compiled operator classes): with a predicate (2 is its
// merge id) kotlinx.coroutines' takeWhile, with an action onStart.
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

fun StoreSetupStep(flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean, id: Int): Flow<Any?> = flow.takeWhile(predicate)

fun StoreSetupStep(action: suspend FlowCollector<Any?>.() -> Unit, flow: Flow<Any?>): Flow<Any?> = flow.onStart(action)
