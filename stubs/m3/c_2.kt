// Stand-in for the shrunk name of kotlin.jvm.functions.Function1.
package m3

typealias c_2<P1, R> = (P1) -> R
