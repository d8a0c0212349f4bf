// Stand-in for the last collectors of DataStoreImpl's data flow (compiled lambdas; the Int is their merge id): into
// a producer scope each value is sent on; into a collector each cached state is mapped to its value (a failed read
// rethrows its exception).
package app.flow

import app.datastore.DataStoreFailure
import app.datastore.DataStoreValue
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

fun StoreSetupSink(scope: ProducerScope<Any?>, id: Int): FlowCollector<Any?> = FlowCollector { scope.send(it) }

fun StoreSetupSink(downstream: FlowCollector<Any?>, id: Int): FlowCollector<Any?> = FlowCollector {
    when (it)
    {
        is DataStoreFailure -> throw it.exception
        is DataStoreValue<*> -> downstream.emit(it.value)
        else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }
}
