// Stand-in for the shrunk name of a foundation bring-into-view node (BringIntoViewRequesterNode /
// BringIntoViewChildNode, internal), named only by an unreached library lambda merged into
// app.autostart.SettingsActions: t0() = its layout coordinates while attached.
package E

import androidx.compose.ui.layout.LayoutCoordinates

abstract class g_2 : Z.n_2()
{
    abstract fun t0(): LayoutCoordinates?
}
