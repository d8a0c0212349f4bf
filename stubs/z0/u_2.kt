// Stand-in for the shrunk name of compose-ui's AndroidComposeView (internal), named only by unreached library
// lambdas merged into app.autostart.SettingsActions: placementScope, its AndroidViewsHandler (the ViewGroup that
// maps layout nodes to their view holders and back) and the static f = the super.dispatchKeyEvent accessor.
package z0

import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup

abstract class u_2(context: Context) : ViewGroup(context)
{
    abstract val placementScope: w0.N_2

    abstract fun `getAndroidViewsHandler$ui_release`(): ViewsHandler

    private fun superDispatchKeyEvent(event: KeyEvent): Boolean = super.dispatchKeyEvent(event)

    abstract class ViewsHandler(context: Context) : ViewGroup(context)
    {
        @JvmField
        val layoutNodeToHolder = HashMap<y0.E_2, U0.j_2>()

        @JvmField
        val holderToLayoutNode = HashMap<U0.j_2, y0.E_2>()
    }

    companion object
    {
        @JvmStatic
        fun f(view: u_2, event: KeyEvent): Boolean = view.superDispatchKeyEvent(event)
    }
}
