/*
 * Groups many unrelated zero-argument actions in one class. The constructor fixes a kind number, a
 * target and an argument, and invoke casts the target and argument to what that kind needs and
 * runs one branch. Kinds include settings work and navigation, accessibility and layout steps. The
 * class keeps no state of its own between calls, and a target or argument of the wrong type throws
 * ClassCastException.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.autostart

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.compose.DialogNavigator
import app.actions.ActionController
import app.ui2.ActionItem
import app.actions.ActionRefresh
import app.ads.AdManager
import app.core.BatteryOptimizationHelper
import app.ads.NotificationPayload
import app.ads.AppAdFullScreenCallback
import kotlinx.coroutines.channels.SendChannel
import timer.TimerNotifier
import util.getAudioManager
import com.candypot.sleepremote.MainActivity
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Zero-argument action; [kind] selects which bundled action runs on [target] with [argument].
 */
class SettingsActions(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : () -> Any? {

    /**
     * Builds the kind 2 action, which marks entry's transition complete on navigatorState.
     */
    constructor(navigatorState: NavigatorState, entry: NavBackStackEntry, ignored: Boolean) : this(2, navigatorState, entry)

    /**
     * Most kinds return Unit. Kind 1 returns a Rect or null, kind 10 a File, kind 15 a
     * NotificationPayload, and kind 21 whatever z0.u_2.f returns. Any kind not in 0–22 runs the
     * final branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val argument = this.argument
        val target = this.target
        when (kind) {
            0 -> {
                // Below API 23 nothing changes. From 23 on, argument is set to true when there is
                // no notification manager or policy access is not granted, and it is never reset
                // to false here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val context: Context = (target as SettingsScreen).context
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    if (notificationManager == null || !notificationManager.isNotificationPolicyAccessGranted) {
                        (argument as MutableState<Boolean>).value = true
                    }
                }
                return Unit
            }
            1 -> {
                // A non-null target Rect is returned as is. Otherwise the Rect spans from the
                // origin to the size from t0(), so 300×200 gives Rect(0, 0, 300, 200), and a null
                // result gives null.
                val rect = target as androidx.compose.ui.geometry.Rect?
                if (rect != null) {
                    return rect
                }
                val coordinates = (argument as E.g_2).t0()
                return if (coordinates != null) androidx.compose.ui.geometry.Rect(Offset.Zero, coordinates.size.toSize()) else null
            }
            2 -> {
                (target as NavigatorState).markTransitionComplete(argument as NavBackStackEntry)
                return Unit
            }
            3 -> {
                (target as DialogNavigator).popBackStack(argument as NavBackStackEntry, false)
                return Unit
            }
            4 -> {
                // The same object is passed to both removals, so it must implement both listener
                // interfaces.
                val listener = target as L.r0_2
                val accessibilityManager = argument as AccessibilityManager
                accessibilityManager.removeTouchExplorationStateChangeListener(listener)
                accessibilityManager.removeAccessibilityStateChangeListener(listener)
                return Unit
            }
            5 -> {
                // Walk the set's metadata groups and hand every occupied slot's element over.
                val set = target as app.collection.B_2
                val elements = set.b
                val metadata = set.a
                // Groups 0 through lastIndex are scanned, and the final metadata word is not. With
                // one word, lastIndex is -1 and nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var slot = metadata[groupIndex]
                        // A byte adds its top bit to this mask only when that bit is set and its
                        // lowest bit is clear, as with 0x80. Occupied bytes are below 128, so a
                        // group whose mask has all eight top bits holds no occupied slot and is
                        // skipped.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 before lastIndex and 7 at lastIndex. For example, 2 - 3 = -1
                            // inverts to 0 and shifts to 0, while 3 - 3 = 0 inverts to -1, which
                            // shifts to 1.
                            val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until count) {
                                // The low byte belongs to the current slot, and the shift below
                                // brings the next slot's byte into place. Group 1, slot 3 maps to
                                // element 11.
                                if ((slot and 0xffL) < 128L) {
                                    val element = elements[(groupIndex shl 3) + slotIndex]
                                    (argument as N.u_2).A(element)
                                }
                                slot = slot shr 8
                            }
                            // Only the group at lastIndex has 7 slots, so the scan ends after it.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (groupIndex == lastIndex) {
                            return Unit
                        }
                        groupIndex++
                    }
                }
                return Unit
            }
            6 -> {
                (target as d0.b_2).C.invoke(argument as CacheDrawScope)
                return Unit
            }
            7 -> {
                val focusTarget = (argument as e0.q_2).t0()
                (target as Ref.ObjectRef<Any?>).element = focusTarget
                return Unit
            }
            8 -> {
                (target as MutableStateFlow<Boolean>).value = true
                if (!AdManager.isPremiumActive) {
                    val rewardedAd = AdManager.rewardedAd
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(AppAdFullScreenCallback(argument as MainActivity))
                    }
                }
                return Unit
            }
            9 -> {
                val context = (argument as BatteryOptimizationHelper).context
                // The data URI is "package:" followed by this app's package name. The outcome
                // comes back through the launcher's callback, not from here.
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + context.packageName))
                (target as ActivityResultLauncher<Intent>).launch(intent)
                return Unit
            }
            10 -> {
                val context = target as Context
                val name = (argument as app.datastore2.DataStoreDelegate).name
                // For example, a name of settings gives
                // filesDir/datastore/settings.preferences_pb. The File is returned without
                // checking that it exists.
                val fileName = name + ".preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            11 -> {
                val controller = argument as ActionController
                (target as CoroutineScope).launch { ActionRefresh(controller)() }
                return Unit
            }
            12 -> {
                // g() is read when invoke runs, so the callback gets that moment's value.
                val value = (argument as N.a0_2).g()
                (target as (Any?) -> Any?).invoke(value)
                return Unit
            }
            13 -> {
                (target as ActionItem).onClick.invoke()
                val context = argument as Context
                context.getAudioManager()?.playSoundEffect(AudioManager.FX_KEY_CLICK)
                return Unit
            }
            14 -> {
                (target as (Any?) -> Any?).invoke(argument as TimePickerState)
                return Unit
            }
            15 -> {
                val intent = (target as TimerNotifier).activityIntent
                // Apart from target's activity intent and argument as the String, every field is
                // the same on each call.
                return NotificationPayload(intent, 3, argument as String, false, false, -1, false)
            }
            16 -> {
                (target as SendChannel<Any?>).trySend(argument)
                return Unit
            }
            17 -> {
                val local = LocalPinnableContainer
                val value = y0.f_2.i(argument as y.N_2, local)
                (target as Ref.ObjectRef<Any?>).element = value
                return Unit
            }
            18 -> {
                // Collect the semantics configuration from the semantics nodes of the node chain.
                val nodes = (target as y0.E_2).J
                // Nothing is searched unless bit 8 is set in q of the node at f. After that, each
                // node from e along r whose own p has bit 8 is searched.
                if (((nodes.f as Z.n_2).q and 8) != 0) {
                    var node: Z.n_2? = nodes.e as y0.p0_2
                    while (node != null) {
                        if ((node.p and 8) != 0) {
                            var current: Z.n_2? = node
                            var stack: P.d_2? = null
                            while (current != null) {
                                // When U() is true, a fresh E0.i_2 with p set replaces the shared
                                // reference first. Otherwise the reference must already hold an
                                // E0.i_2, or the cast below throws.
                                if (current is y0.o0_2) {
                                    val semanticsNode = current
                                    val mergeDescendants = semanticsNode.U()
                                    val configRef = argument as Ref.ObjectRef<Any?>
                                    if (mergeDescendants) {
                                        val config = E0.i_2()
                                        configRef.element = config
                                        config.p = true
                                    }
                                    if (semanticsNode.W()) {
                                        (configRef.element as E0.i_2).o = true
                                    }
                                    semanticsNode.b0(configRef.element as E0.i_2)
                                } else if ((current.p and 8) != 0 && current is y0.m_2) {
                                    var child: Z.n_2? = current.B
                                    var count = 0
                                    while (child != null) {
                                        if ((child.p and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = P.d_2(arrayOfNulls<Z.n_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.s_2
                                    }
                                    // A single match is descended into directly. With zero or
                                    // several matches, the next node comes from y0.f_2.f(stack).
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = y0.f_2.f(stack)
                            }
                        }
                        node = node.r
                    }
                }
                return Unit
            }
            19 -> {
                val layoutScope = target as y0.L_2
                val owner = layoutScope.a().B
                // Uses owner's v when owner exists, and otherwise the placementScope of the z0.u_2
                // returned by y0.H_2.a.
                val placementScope: w0.N_2 = owner?.v
                        ?: (y0.H_2.a(layoutScope.a) as z0.u_2).placementScope
                val layerOwner = argument as y0.K_2
                val layerBlock = layerOwner.O
                val layer = layerOwner.P
                // A non-null P wins and goes to O0. Otherwise U receives O, or null when O is
                // absent. Every branch first calls w0.N_2.a and uses Q and R for position and
                // z-index.
                if (layer != null) {
                    val placeable = layoutScope.a()
                    val position = layerOwner.Q
                    val zIndex = layerOwner.R
                    w0.N_2.a(placementScope, placeable)
                    placeable.O0(R0.g_2.e(position, placeable.r), zIndex, layer)
                } else if (layerBlock == null) {
                    val placeable: w0.O_2 = layoutScope.a()
                    val position = layerOwner.Q
                    val zIndex = layerOwner.R
                    w0.N_2.a(placementScope, placeable)
                    placeable.U(R0.g_2.e(position, placeable.r), zIndex, null)
                } else {
                    val placeable: w0.O_2 = layoutScope.a()
                    val position = layerOwner.Q
                    val zIndex = layerOwner.R
                    w0.N_2.a(placementScope, placeable)
                    placeable.U(R0.g_2.e(position, placeable.r), zIndex, layerBlock)
                }
                return Unit
            }
            20 -> {
                val callback = (target as y0.l0_2).n.d()
                // When d() is null, nothing is wrapped or called.
                if (callback != null) {
                    val coordinator = argument as y0.O_2
                    callback.invoke(y0.N_2(coordinator))
                }
                return Unit
            }
            21 -> return z0.u_2.f(target as z0.u_2, argument as KeyEvent)
            22 -> {
                val composeView = target as z0.u_2
                val handler: ViewGroup = composeView.`getAndroidViewsHandler$ui_release`()
                val holder = argument as U0.j_2
                // The holder leaves the view tree first. Removing it from holderToLayoutNode
                // yields the layout node that keys the reverse entry, so both maps drop the pair
                // together.
                handler.removeViewInLayout(holder)
                val layoutNodeToHolder: HashMap<y0.E_2, U0.j_2> = composeView.`getAndroidViewsHandler$ui_release`()
                        .layoutNodeToHolder
                val layoutNode: Any? = composeView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder)
                (layoutNodeToHolder as MutableMap<Any?, U0.j_2>).remove(layoutNode)
                // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
                holder.importantForAccessibility = 0
                return Unit
            }
            else -> {
                val observation = target as z0.D0_2
                val horizontal = observation.r
                val vertical = observation.s
                val oldHorizontal = observation.p
                val oldVertical = observation.q
                // Each delta is the current value minus the stored one, or 0 when either is null.
                // A stored 10 and a current 25 give deltaX 15.
                val deltaX = if (horizontal != null && oldHorizontal != null) (horizontal.a.invoke() as Number).toFloat() - oldHorizontal else 0.0F
                val deltaY = if (vertical != null && oldVertical != null) (vertical.a.invoke() as Number).toFloat() - oldVertical else 0.0F
                // With no movement on either axis, the accessibility update is skipped, but the
                // stored values are still refreshed below.
                if (deltaX != 0.0F || deltaY != 0.0F) {
                    val scrollNodeId = observation.n
                    val accessibilityDelegate = argument as z0.F_2
                    val virtualId = accessibilityDelegate.B(scrollNodeId)
                    val focusedNode = accessibilityDelegate.p().f(accessibilityDelegate.n) as z0.F0_2?
                    if (focusedNode != null) {
                        // An IllegalStateException while setting screen bounds is swallowed, so
                        // invalidation and the scroll update still run.
                        try {
                            val nodeInfo = accessibilityDelegate.o
                            if (nodeInfo != null) {
                                val rect: Rect = accessibilityDelegate.g(focusedNode)
                                nodeInfo.a.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    accessibilityDelegate.d.invalidate()
                    val scrolledNode = accessibilityDelegate.p().f(virtualId) as z0.F0_2?
                    if (scrolledNode != null) {
                        val semanticsNode = scrolledNode.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                // Scroll values are stored under the id from B only when the
                                // scrolled node, its semantics node and its layout node all exist.
                                if (horizontal != null) {
                                    accessibilityDelegate.q.i(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    accessibilityDelegate.r.i(virtualId, vertical)
                                }
                                accessibilityDelegate.w(layoutNode)
                            }
                        }
                    }
                }
                // Saving the current values on every call makes the next call measure from here. A
                // null axis keeps its old stored value.
                if (horizontal != null) {
                    observation.p = horizontal.a.invoke() as Float?
                }
                if (vertical != null) {
                    observation.q = vertical.a.invoke() as Float?
                }
                return Unit
            }
        }
    }
}
