// Stand-in for the shrunk name of androidx.navigation.compose.DialogNavigator:
// e(entry, savedState) = popBackStack(entry, savedState).
package F1

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

typealias p_2 = DialogNavigator

fun DialogNavigator.e(popUpTo: NavBackStackEntry, savedState: Boolean) = popBackStack(popUpTo, savedState)
