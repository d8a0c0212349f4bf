/*
 * Performs one of several fixed actions, each picked by index, and the companion holds one shared
 * instance for each index from 0 to 6. Only NONE_MATCH (index 6) reaches the navigation branch.
 * That branch reads the navigation controller held by AppBase.instance and, depending on its
 * state, either pops the back stack, rebuilds the task from deep-link ids stored in the activity's
 * intent extras, or climbs to an ancestor destination and restarts the task there. Both rebuilding
 * paths fill an i_2 made from the controller, start the activities from its k() result and then
 * finish the activity.
 */
package app.ui2

import E1.A_2
import E1.t_2
import E1.*
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.ads.AppBase
import j2.i_2
import kotlin.jvm.internal.Lambda

/**
 * Indexes 0, 4 and 5 do nothing, and 1 to 3 return mutableStateOf(false). Any other index runs
 * the navigation below.
 */
class DeepLinkNavigationAction(
    arity: Int,
    val index: Int
) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return Unit
            1 -> return mutableStateOf(false)
            2 -> return mutableStateOf(false)
            3 -> return mutableStateOf(false)
            4, 5 -> {
            }
            else -> {
                // When there is no controller, nothing happens and Unit is returned.
                val navController = AppBase.instance.navController
                if (navController != null) {
                    // The deep-link or parent-walk path runs only when one destination is on the back
                    // stack; otherwise the stack is popped.
                    if (navController.h() == 1) {
                        val activity = navController.b
                        // Which path runs depends only on whether the extras carry the deep-link
                        // id array. A missing activity, intent or extras also leads to the
                        // parent-walk branch.
                        if (activity?.intent?.extras?.getIntArray("android-support-nav:controller:deepLinkIds") != null) {
                            // When f is false, a deep-link launch leads to no navigation at all.
                            if (navController.f) {
                                val intent = activity!!.intent
                                val extras = intent.extras!!
                                val deepLinkIds = extras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                                // The ids are copied into a new mutable list, so the removal below
                                // leaves the int array in the extras untouched.
                                val ids = deepLinkIds.toList().toMutableList()
                                val args = extras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                                // The last id, and its args, are dropped. For example, ids [10,
                                // 20, 30] give intId 30 and leave [10, 20]. If only one id was
                                // stored, the list is now empty and the method returns without
                                // navigating.
                                var intId = ids.removeLast()
                                args?.removeLast()
                                if (ids.isEmpty()) {
                                    return Unit
                                }
                                val node = A_2.e(navController.graph, intId)
                                // When the node found for intId is a nested graph, the comparison
                                // below uses that graph's start destination id instead.
                                if (node is NavGraph) {
                                    val start = node.findStartDestination()
                                    intId = start.id
                                }
                                // Rebuilds only when that id is the current destination's; otherwise nothing
                                // happens.
                                if (intId == navController.currentDestination?.id) {
                                    val builder = i_2(navController)
                                    // The launching intent is stored under the deep-link intent
                                    // key, and any saved deep-link extras are merged on top of it.
                                    val nav = bundleOf(Pair("android-support-nav:controller:deepLinkIntent", intent))
                                    val deepLinkExtras = extras.getBundle("android-support-nav:controller:deepLinkExtras")
                                    if (deepLinkExtras != null) {
                                        nav.putAll(deepLinkExtras)
                                    }
                                    (builder.c as Intent).putExtra("android-support-nav:controller:deepLinkExtras", nav)
                                    // Each remaining id is paired with the args at the same
                                    // position. args must therefore hold an entry for every
                                    // remaining id. For example, ids [10, 20] with args [a, b] add
                                    // (10, a) and (20, b). q() runs after each add only while
                                    // builder.d is non-null.
                                    ids.forEachIndexed { position, nextId ->
                                        val nextArgs = args?.get(position)
                                        (builder.e as ArrayList<t_2>).add(t_2(nextId, nextArgs))
                                        if (builder.d != null) {
                                            builder.q()
                                        }
                                    }
                                    builder.k().startActivities()
                                    // The activity is finished only after the task stack has been started.
                                    activity.finish()
                                }
                            }
                        } else {
                            // Walk up to the first parent whose start destination is not the one we came from
                            var finalDest: NavDestination = navController.currentDestination!!
                            // For example, suppose the current destination 7 is the start of graph
                            // 3, and graph 3 sits in graph 1 whose start is 5. The loop then stops
                            // with finalDest as graph 1.
                            do {
                                val destId = finalDest.id
                                // If the root is reached while every level was its parent's start,
                                // the method returns without navigating.
                                val parent: NavGraph = finalDest.parent ?: return Unit
                                finalDest = parent
                            } while (parent.startDestinationId == destId)
                            val nav = Bundle()
                            // The intent and its matched args are added only when the activity's
                            // intent has data. Otherwise the extras bundle stays empty.
                            if (activity != null && activity.intent != null && activity.intent.data != null) {
                                nav.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                                // Throws if the controller has no graph at this point.
                                val input = navController.graph
                                val directions = input.matchDeepLink(NavDeepLinkRequest(activity.intent))
                                // matchDeepLink yields null when no deep link matches, and in that
                                // case only the intent is stored.
                                if (directions?.matchingArgs != null) {
                                    nav.putAll(directions.destination.addInDefaultArgs(directions.matchingArgs))
                                }
                            }
                            // Unlike the deep-link path, the entry list is cleared and holds only
                            // finalDest's id, with no args.
                            val builder = i_2(navController)
                            val id = finalDest.id
                            val items = builder.e as ArrayList<t_2>
                            items.clear()
                            items.add(t_2(id, null))
                            if (builder.d != null) {
                                builder.q()
                            }
                            (builder.c as Intent).putExtra("android-support-nav:controller:deepLinkExtras", nav)
                            builder.k().startActivities()
                            // Here the activity may be null, so the finish is skipped in that
                            // case.
                            activity?.finish()
                        }
                    } else {
                        navController.popBackStack()
                    }
                }
            }
        }
        return Unit
    }

    /**
     * The field names do not follow the index order. For example, ROOT_MATCH (index 0) returns
     * Unit, PREFIX_MATCH (index 1) returns a new state, and BACK_MATCH (index 4) does nothing.
     */
    companion object {
        @JvmField val PREFIX_MATCH = DeepLinkNavigationAction(0, 1)
        @JvmField val ROOT_MATCH = DeepLinkNavigationAction(0, 0)
        @JvmField val HOME_MATCH = DeepLinkNavigationAction(0, 3)
        @JvmField val FINISH_MATCH = DeepLinkNavigationAction(0, 5)
        @JvmField val GRAPH_MATCH = DeepLinkNavigationAction(0, 2)
        @JvmField val BACK_MATCH = DeepLinkNavigationAction(0, 4)
        @JvmField val NONE_MATCH = DeepLinkNavigationAction(0, 6)
    }
}
