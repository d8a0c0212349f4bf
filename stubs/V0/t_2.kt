// Stand-in for the shrunk name of androidx.compose.ui.window.DialogProperties; t_2(7) is its constructor with
// every argument defaulted ($default mask 7).
package V0

import androidx.compose.ui.window.DialogProperties

typealias t_2 = DialogProperties

fun t_2(defaults: Int): DialogProperties = DialogProperties()
