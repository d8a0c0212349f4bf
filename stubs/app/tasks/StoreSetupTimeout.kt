// Stand-in for the onCompletion action of DataStoreImpl's data flow (a compiled lambda; 1 is its merge id): the job
// that collects the file's change notifications ends with the flow.
package app.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

fun StoreSetupTimeout(job: Job, completion: Continuation<*>?, id: Int): suspend FlowCollector<Any?>.(Throwable?) -> Unit =
    { job.cancel() }
