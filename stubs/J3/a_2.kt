// Stand-in for the shrunk name of a merged facade: stringResource (compose-ui) and
// NavGraph.findStartDestination (navigation).
package J3

import N.p_2
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

object a_2
{
    /** stringResource(id) */
    @JvmStatic
    fun S(id: Int, composer: p_2): String = composer.call { stringResource(id) }

    /** NavGraph.findStartDestination(graph) */
    @JvmStatic
    fun x(graph: NavGraph): NavDestination = graph.findStartDestination()
}
