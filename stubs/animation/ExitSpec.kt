// Stand-in for the readable name animation.ExitSpec: androidx.compose.animation.ExitTransition.
package animation

typealias ExitSpec = androidx.compose.animation.ExitTransition
