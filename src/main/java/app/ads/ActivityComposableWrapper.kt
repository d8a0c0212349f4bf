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
    val paddingA: Int,
    val paddingB: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {

    /**
     * Re-invokes activityScreen with the captured values. paddingA, with bit 0 forced on, is the
     * changed mask, and paddingB is passed through unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val changedFlags = updateChangedFlags(paddingA or 1)
        Screens.activityScreen(activity, index, enabled, composer, changedFlags, paddingB)
        return Unit
    }

}
