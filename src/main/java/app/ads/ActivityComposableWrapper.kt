/*
 * Wraps a call to Screens.activityScreen as a two-argument composable lambda. It captures the
 * activity, index, enabled flag and both masks, so the screen can be composed again later with the
 * same values.
 */
package app.ads

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.candypot.sleepremote.MainActivity
import common.Screens
import kotlin.jvm.internal.Lambda

class ActivityComposableWrapper(
    val activity: MainActivity,
    val index: Int,
    val enabled: Boolean,
    val changed: Int,
    val defaults: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {

    /**
     * Re-invokes activityScreen with the captured values: changed, with bit 0 forced on, and defaults
     * unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val changedFlags = updateChangedFlags(changed or 1)
        Screens.activityScreen(activity, index, enabled, composer, changedFlags, defaults)
        return Unit
    }

}
