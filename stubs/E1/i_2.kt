// Stand-in for the shrunk name of androidx.navigation.NavigatorState: d(entry) = markTransitionComplete(entry).
package E1

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState

typealias i_2 = NavigatorState

fun NavigatorState.d(entry: NavBackStackEntry) = markTransitionComplete(entry)
