// Stand-in for the shrunk name of androidx.navigation.NavBackStackEntry.
package E1

typealias e_2 = androidx.navigation.NavBackStackEntry
