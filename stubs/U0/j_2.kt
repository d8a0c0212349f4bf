// Stand-in for the shrunk name of androidx.compose.ui.viewinterop.AndroidViewHolder (internal), a ViewGroup named
// only by an unreached library lambda merged into app.autostart.SettingsActions.
package U0

import android.content.Context
import android.view.ViewGroup

abstract class j_2(context: Context) : ViewGroup(context)
