// Stand-in for the shrunk name of androidx.compose.runtime.MutableState.
package N

typealias W_2<T> = androidx.compose.runtime.MutableState<T>
