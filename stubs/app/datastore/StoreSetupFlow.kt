// Stand-in for the onStart action of DataStoreImpl's data flow (a compiled lambda): the lazy job that collects the
// file's change notifications starts with the first collector.
package app.datastore

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

fun StoreSetupFlow(job: Job, completion: Continuation<*>?): suspend FlowCollector<Any?>.() -> Unit = { job.start() }
