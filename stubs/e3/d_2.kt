// Stand-in for the shrunk name of kotlin.coroutines.Continuation.
package e3

typealias d_2<T> = kotlin.coroutines.Continuation<T>
