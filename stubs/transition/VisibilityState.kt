// Stand-in for the readable name transition.VisibilityState: androidx.compose.animation.core.Transition.
package transition

typealias VisibilityState = androidx.compose.animation.core.Transition<Any?>
