// Stand-in for the readable name app.functions.NoArgAction: kotlin.jvm.functions.Function0.
package app.functions

typealias NoArgAction = () -> Any?
