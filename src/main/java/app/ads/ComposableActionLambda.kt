/*
 * Wraps one of two composable calls as a (Composer, Int) function, chosen by the constructor that
 * built it. Fields are kept untyped and cast back in invoke, so kind must match the types that
 * constructor received. Kind 0 shows AdManager's rewarded ad dialog, and kind 1 draws a time
 * preference row through TextPrefRenderer.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ads

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.call
import app.ui1.TextPrefRenderer
import app.ui2.ActionItem
import com.candypot.sleepremote.MainActivity
import com.google.android.gms.ads.rewarded.RewardItem

class ComposableActionLambda :
    Function2<Composer, Int, Unit> {
    /**
     * Set to 0 by the rewarded-dialog constructor and 1 by the time-preference constructor; invoke
     * treats any nonzero value like 1.
     */
    private val kind: Int

    private val host: Any
    private val activity: Any
    private val callback: Function1<*, Unit>
    private val extra: Any
    private val flags: Int

    /**
     * Stores the reward callback and a no-argument action for the rewarded dialog.
     */
    constructor(
        host: AdManager,
        activity: MainActivity,
        callback: (RewardItem) -> Unit,
        extra: () -> Unit,
        flags: Int
    ) {
        kind = 0
        this.host = host
        this.activity = activity
        this.callback = callback
        this.extra = extra
        this.flags = flags
    }

    /**
     * Here the ActionItem is kept in the activity field and the TimePickerState in extra.
     */
    constructor(
        host: TextPrefRenderer,
        item: ActionItem,
        extra: TimePickerState,
        callback: (ActionItem) -> Unit,
        flags: Int
    ) {
        kind = 1
        this.host = host
        this.activity = item
        this.extra = extra
        this.callback = callback
        this.flags = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when(kind) {
            0 -> {
                // The incoming changed value is ignored.
                composer.call {
                    (host as AdManager)
                        .RewardedAdDialog(
                            activity as MainActivity,
                            callback as (RewardItem) -> Unit,
                            extra as () -> Unit
                        )
                }
            }

            else -> {
                // Uses the stored flags with bit 0 set, not the incoming changed value, and passes
                // them through updateChangedFlags before the call.
                val updatedFlags = updateChangedFlags(flags or 1)
                (host as TextPrefRenderer).TimePref(
                    activity as ActionItem,
                    extra as TimePickerState,
                    callback as (Any?) -> Unit,
                    composer, updatedFlags
                )
            }
        }
    }
}
