// Stand-in for the shrunk name of kotlinx.coroutines.flow.StateFlow.
package A3

typealias K_2 = kotlinx.coroutines.flow.StateFlow<*>
