// Stand-in for the readable name app.functions.TwoArgAction: kotlin.jvm.functions.Function2 (a composable slot
// in its compiled form takes the composer and the changed mask).
package app.functions

typealias TwoArgAction = (Any?, Any?) -> Any
