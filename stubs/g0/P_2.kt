// Stand-in for the shrunk name of androidx.compose.ui.graphics.Shape.
package g0

typealias P_2 = androidx.compose.ui.graphics.Shape
