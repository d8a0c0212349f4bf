// Stand-in for the readable name animation.EnterSpec: androidx.compose.animation.EnterTransition.
package animation

typealias EnterSpec = androidx.compose.animation.EnterTransition
