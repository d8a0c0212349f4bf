package app.ads

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import app.compose.call

class ScreenContentLambda(
    private val host: AdManager,
    private val activity: ComponentActivity,
    private val flags: Int,

    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 draws the inline banner. Any other value draws the privacy options dialog. The
        // incoming changed value is ignored.
        when(kind) {
            0 -> composer.call { host.InlineBannerAd(activity) }
            else -> composer.call { host.PrivacyOptionsDialog(activity) }
        }
    }
}
