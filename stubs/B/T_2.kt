// Stand-in for the shrunk name of androidx.compose.foundation.layout.RowScope.
package B

typealias T_2 = androidx.compose.foundation.layout.RowScope
