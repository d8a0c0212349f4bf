// Stand-in for the shrunk name of kotlin.jvm.functions.Function2.
package m3

typealias e_2<P1, P2, R> = (P1, P2) -> R
