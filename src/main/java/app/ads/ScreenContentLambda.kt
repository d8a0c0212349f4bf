package app.ads

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ScreenContentLambda(
    private val host: AdManager,
    private val activity: ComponentActivity,
    private val flags: Int,

    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is always set on the forwarded flags. The incoming changed value is ignored.
        var changedFlags = flags or 1

        // Kind 0 draws ScreenContent. Any other value draws ScreenOverlay.
        when(kind) {
            0 -> host.ScreenContent(activity, composer, updateChangedFlags(changedFlags))
            else -> host.ScreenOverlay(activity, composer, updateChangedFlags(changedFlags))
        }
    }
}
