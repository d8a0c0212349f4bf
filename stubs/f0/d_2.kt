// Stand-in for the shrunk name of androidx.compose.ui.geometry.Rect.
package f0

typealias d_2 = androidx.compose.ui.geometry.Rect
