// Stand-in for the shrunk name of androidx.compose.foundation.gestures.Orientation.
package z

typealias c0_2 = androidx.compose.foundation.gestures.Orientation
