// Stand-in for kotlinx.coroutines' NopCollector (internal): a collector that drops every value.
package app.datastore

import kotlinx.coroutines.flow.FlowCollector

object NoopCollector
{
    @JvmField
    val instance = FlowCollector<Any?> { }
}
