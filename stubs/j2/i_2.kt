// Stand-in for the shrunk name of androidx.navigation.NavDeepLinkBuilder, whose members
// app.ui2.DeepLinkNavigationAction uses are private: c = intent, d = graph, e = destinations,
// q() = verifyAllDestinations, k() = createTaskStackBuilder. q() and k() hand the collected graph and destinations
// on to a real NavDeepLinkBuilder for the same context; the extras put on c go on the intent it starts.
package j2

import android.content.Intent
import androidx.core.app.TaskStackBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavGraph

class i_2(private val navController: NavController)
{
    @JvmField
    val c = Intent()

    @JvmField
    var d: NavGraph? = navController.graph

    @JvmField
    val e = ArrayList<E1.t_2>()

    /**
     * A null d fails here with NullPointerException; NavDeepLinkBuilder itself throws
     * IllegalStateException when no graph was set.
     */
    private fun builder(): NavDeepLinkBuilder = NavDeepLinkBuilder(navController.context).setGraph(d!!).apply {
        for (destination in e) addDestination(destination.destinationId, destination.arguments)
    }

    /** Throws IllegalArgumentException for a destination the graph does not hold */
    fun q()
    {
        builder()
    }

    fun k(): TaskStackBuilder
    {
        val stack = builder().createTaskStackBuilder()
        stack.editIntentAt(stack.intentCount - 1)?.putExtras(c)
        return stack
    }
}

