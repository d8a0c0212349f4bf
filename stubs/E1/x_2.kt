// Stand-in for the shrunk name of androidx.navigation.NavGraph; its members read by
// app.ui2.DeepLinkNavigationAction: x = startDestId, k(request) = matchDeepLink(request).
package E1

import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

typealias x_2 = NavGraph

val NavGraph.x: Int
    get() = startDestinationId

fun NavGraph.k(request: NavDeepLinkRequest): NavDestination.DeepLinkMatch? = matchDeepLink(request)
