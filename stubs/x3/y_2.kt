// Stand-in for the shrunk name of kotlinx.coroutines.CoroutineScope.
package x3

typealias y_2 = kotlinx.coroutines.CoroutineScope
