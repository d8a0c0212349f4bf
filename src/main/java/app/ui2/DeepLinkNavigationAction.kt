package app.ui2

import E1.A_2
import E1.t_2
import E1.v_2
import E1.x_2
import E1.*
import J3.a_2
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import app.ads.AppBase
import j2.i_2
import j2.b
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
                // Does nothing when no nav controller is registered.
                val navController = AppBase.instance.navController
                if (navController != null) {
                    // The deep-link or parent-walk path runs only when h() returns 1; otherwise
                    // m() is called.
                    if (navController.h() == 1) {
                        val activity = navController.b
                        // Taken only when the launch intent carries the deepLinkIds array. The id
                        // stack is then rebuilt without its last entry.
                        if (activity?.intent?.extras?.getIntArray("android-support-nav:controller:deepLinkIds") != null) {
                            if (navController.f) {
                                val intent = activity!!.intent
                                val extras = intent.extras!!
                                val deepLinkIds = extras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                                val ids = deepLinkIds.toList().toMutableList()
                                val args = extras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                                // Drops the last id and its args together so both lists stay
                                // index-aligned, e.g. [10, 20, 30] leaves [10, 20] and intId 30.
                                // An empty array throws NoSuchElementException here.
                                var intId = ids.removeLast()
                                args?.removeLast()
                                // With a single id there is nothing left to rebuild, so nothing
                                // happens.
                                if (ids.isEmpty()) {
                                    return Unit
                                }
                                val node = A_2.e(navController.i(), intId)
                                // For a graph node, its start destination's id is compared
                                // instead.
                                if (node is x_2) {
                                    val start = a_2.x(node)
                                    intId = start.t
                                }
                                // Rebuilds only when that id equals g()'s id; otherwise nothing
                                // happens.
                                if (intId == navController.g()?.t) {
                                    val builder = i_2(navController)
                                    val nav = bundleOf(Pair("android-support-nav:controller:deepLinkIntent", intent))
                                    val deepLinkExtras = extras.getBundle("android-support-nav:controller:deepLinkExtras")
                                    if (deepLinkExtras != null) {
                                        nav.putAll(deepLinkExtras)
                                    }
                                    (builder.c as Intent).putExtra("android-support-nav:controller:deepLinkExtras", nav)
                                    // args is read by the same position, so it must hold at least
                                    // as many entries as ids.
                                    ids.forEachIndexed { position, nextId ->
                                        val nextArgs = args?.get(position)
                                        (builder.e as ArrayList<t_2>).add(t_2(nextId, nextArgs))
                                        if (builder.d != null) {
                                            builder.q()
                                        }
                                    }
                                    builder.k().b()
                                    // The activity is finished only after builder.k().b() has run.
                                    activity.finish()
                                }
                            }
                        } else {
                            // Walk up to the first parent whose start destination is not the one we came from
                            var finalDest: v_2 = navController.g()!!
                            do {
                                val destId = finalDest.t
                                // Reaching a destination with no parent ends the action without
                                // navigating.
                                val parent: x_2 = finalDest.o ?: return Unit
                                finalDest = parent
                            } while (parent.x == destId)
                            val nav = Bundle()
                            // Forwards the launch intent, and any arguments parsed from it, only
                            // when the intent has a data URI.
                            if (activity != null && activity.intent != null && activity.intent.data != null) {
                                nav.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                                // Throws if navController.c is null at this point.
                                val input = navController.c!!
                                val directions = input.k(NavDeepLinkRequest(activity.intent))
                                if (directions?.o != null) {
                                    nav.putAll(directions.n.d(directions.o))
                                }
                            }
                            val builder = i_2(navController)
                            val id = finalDest.t
                            val items = builder.e as ArrayList<t_2>
                            // The new stack holds only the parent found above.
                            items.clear()
                            items.add(t_2(id, null))
                            if (builder.d != null) {
                                builder.q()
                            }
                            (builder.c as Intent).putExtra("android-support-nav:controller:deepLinkExtras", nav)
                            builder.k().b()
                            // activity may be null here, in which case finish is skipped.
                            activity?.finish()
                        }
                    } else {
                        navController.m()
                    }
                }
            }
        }
        return Unit
    }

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
