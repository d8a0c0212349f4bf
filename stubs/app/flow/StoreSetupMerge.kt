// Stand-in for a flow step of DataStoreImpl's data flow (a compiled operator class): kotlinx.coroutines' onCompletion.
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

fun StoreSetupMerge(flow: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable?) -> Unit): Flow<Any?> =
    flow.onCompletion(action)
