// Stand-in for the shrunk name of compose-ui's AndroidComposeViewAccessibilityDelegateCompat (internal), named
// only by an unreached library lambda merged into app.autostart.SettingsActions: B = semanticsNodeIdToAccessibilityVirtualNodeId,
// p() = currentSemanticsNodes (f = get), n = focusedVirtualViewId, o = currentlyFocusedANI (a = the wrapped
// AccessibilityNodeInfo), g = boundsInScreen, d = view, q/r = pending horizontal/vertical scroll events (i = set),
// w = notifySubtreeAccessibilityStateChangedIfNeeded.
package z0

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

abstract class F_2(@JvmField val d: View)
{
    @JvmField
    var n: Int = Int.MIN_VALUE

    @JvmField
    var o: NodeInfo? = null

    abstract val q: Events

    abstract val r: Events

    abstract fun B(id: Int): Int

    abstract fun p(): Nodes

    abstract fun g(node: F0_2): Rect

    abstract fun w(layoutNode: y0.E_2)

    class NodeInfo(@JvmField val a: AccessibilityNodeInfo)

    interface Nodes
    {
        fun f(key: Int): Any?
    }

    interface Events
    {
        fun i(key: Int, value: D0_2.Range)
    }
}
