// Stand-in for the shrunk name of a merged facade: stringResource (compose-ui) and
// NavGraph.findStartDestination (navigation).
package J3

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.compose.call

object a_2
{
    /** stringResource(id) */
    @JvmStatic
    fun S(id: Int, composer: Composer): String = composer.call { stringResource(id) }

    /** NavGraph.findStartDestination(graph) */
    @JvmStatic
    fun x(graph: NavGraph): NavDestination = graph.findStartDestination()
}
