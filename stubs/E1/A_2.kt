// Stand-in for the shrunk name of androidx.navigation.NavController: `e` is its private
// NavDestination.findDestination(id), written out; the extensions are the controller members that
// app.ui2.DeepLinkNavigationAction (an inlined navigateUp()) reads: h() = destinationCountOnBackStack,
// b = activity, f = deepLinkHandled (private: the activity is unwrapped from the context as the controller does,
// the flag is read from the controller).
package E1

import android.app.Activity
import android.content.ContextWrapper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

object A_2
{
    @JvmStatic
    fun e(destination: NavDestination, destinationId: Int): NavDestination?
    {
        if (destination.id == destinationId) return destination
        val currentGraph = destination as? NavGraph ?: destination.parent!!
        return currentGraph.findNode(destinationId)
    }
}

fun NavController.h(): Int = currentBackStack.value.count { it.destination !is NavGraph }

val NavController.b: Activity?
    get() = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?

val NavController.f: Boolean
    get() = NavController::class.java.getDeclaredField("deepLinkHandled").also { it.isAccessible = true }.getBoolean(this)

