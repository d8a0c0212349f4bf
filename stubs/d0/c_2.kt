// Stand-in for the shrunk name of androidx.compose.ui.draw.CacheDrawScope.
package d0

typealias c_2 = androidx.compose.ui.draw.CacheDrawScope
