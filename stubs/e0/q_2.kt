// Stand-in for the shrunk name of androidx.compose.ui.focus.FocusTargetNode (internal), named only by an
// unreached library lambda merged into app.autostart.SettingsActions: t0() = fetchFocusProperties().
package e0

import androidx.compose.ui.focus.FocusProperties

abstract class q_2 : Z.n_2()
{
    abstract fun t0(): FocusProperties
}
