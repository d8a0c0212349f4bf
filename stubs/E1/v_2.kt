// Stand-in for the shrunk name of androidx.navigation.NavDestination; its members read by
// app.ui2.DeepLinkNavigationAction: t = id, o = parent, d(args) = addInDefaultArgs(args), and on its
// DeepLinkMatch n = destination, o = matchingArgs.
package E1

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

typealias v_2 = NavDestination

val NavDestination.t: Int
    get() = id

val NavDestination.o: NavGraph?
    get() = parent

fun NavDestination.d(args: Bundle?): Bundle? = addInDefaultArgs(args)

val NavDestination.DeepLinkMatch.n: NavDestination
    get() = destination

val NavDestination.DeepLinkMatch.o: Bundle?
    get() = matchingArgs
