// Stand-in for the shrunk name of kotlin.jvm.functions.Function0.
package m3

typealias a_2 = () -> Any?
