/*
 * Feeds a producer scope from the store's event flow. Alongside it is a lazily started job that
 * collects the store's update source with a no-op collector. StoreSetupFlow wraps that job ahead
 * of the events, and StoreSetupTimeout for the same job is merged in. Every resulting item reaches
 * the scope through a StoreSetupSink.
 */
package app.datastore

import app.flow.StoreSetupMerge
import app.flow.StoreSetupSink
import app.flow.StoreSetupStep
import app.tasks.StoreSetupTimeout
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class StoreSetupCoroutine(private val store: DataStoreHolder) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        // Started lazily; collects update notifications for as long as it runs.
        val job = scope.launch(start = CoroutineStart.LAZY) { store.updates.source.collect(NoopCollector.instance) }
        val events = store.events
        val startUpdates = StoreSetupFlow(job, null)
        val eventsFromStart = StoreSetupStep(startUpdates, events)
        val stopUpdates = StoreSetupTimeout(job, null, 1)
        val eventsWithUpdates = StoreSetupMerge(eventsFromStart, stopUpdates)
        val sink = StoreSetupSink(scope, 1)
        eventsWithUpdates.collect(sink)
    }
}
