// Stand-in for the shrunk name of a kotlinx.coroutines channel class (SendChannel): `r` is trySend(element).
// Only an unreached library lambda merged into app.autostart.SettingsActions names it.
package z3

import kotlinx.coroutines.channels.SendChannel

interface f_2 : SendChannel<Any?>
{
    fun r(element: Any?) = trySend(element)
}
