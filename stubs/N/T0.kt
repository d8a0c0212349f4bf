// Stand-in for the shrunk name of androidx.compose.runtime.State (the files use it without a type argument).
package N

typealias T0 = androidx.compose.runtime.State<Any?>
