/*
 * Reacts to full-screen events for interstitial and rewarded ads by updating AdManager's ad slots,
 * the app-open flag and the SDK's app audio. The public constructors fix the mode. The one taking
 * only an activity makes a rewarded handler with no-op callbacks, and the one taking three
 * callbacks makes an interstitial handler. Each event changes shared state first and then calls
 * the matching callback.
 */
package app.ads

import android.media.AudioManager
import util.getAudioManager
import com.candypot.sleepremote.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds

// mode 0 handles an interstitial ad, any other mode a rewarded ad
class AppAdFullScreenCallback private constructor(
    private val mode: Int,
    private val activity: MainActivity,
    private val onShown: () -> Unit,
    private val onDismissed: () -> Unit,
    private val onFailed: () -> Unit
) : FullScreenContentCallback() {
    constructor(
        activity: MainActivity
    ) : this(
        1,
        activity,
        NoOpLambda.NO_OP_1,
        NoOpLambda.NO_OP_2,
        NoOpLambda.NO_OP_3
    )

    constructor(
        activity: MainActivity,
        onShown: () -> Unit,
        onDismissed: () -> Unit,
        onFailed: () -> Unit
    ) : this(
        0,
        activity,
        onShown,
        onDismissed,
        onFailed
    )

    override fun onAdDismissedFullScreenContent() {
        when(mode) {
            0 -> {
                // Re-enables app-open ads, empties the interstitial slot and restores full,
                // unmuted ad audio in case it was muted when shown.
                AdManager.shouldShowAppOpen = true
                AdManager.interstitialAd = null
                MobileAds.setAppVolume(1f)
                MobileAds.setAppMuted(false)
                onDismissed()
            }

            else -> {
                AdManager.rewardedAd = null
                onDismissed()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when(mode) {
            0 -> {
                AdManager.shouldShowAppOpen = true
                AdManager.interstitialAd = null
                MobileAds.setAppVolume(1f)
                MobileAds.setAppMuted(false)
                onFailed()
                // After a failed show, a new interstitial load starts at once with no-op handlers.
                AdManager.loadInterstitialAd(activity, NoOpLambda.NO_OP_6, NoOpLambda.NO_OP_7)
            }

            else -> {
                AdManager.rewardedAd = null
                onFailed()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when(mode) {
            0 -> {
                // Blocks app-open ads while the interstitial is up. Ad audio follows the ringer:
                // only RINGER_MODE_NORMAL plays sound, and silent, vibrate or a null AudioManager
                // mutes it.
                AdManager.shouldShowAppOpen = false
                val audioManager = activity.applicationContext.getAudioManager()

                val ringerMode = audioManager?.ringerMode
                val isNormal = ringerMode == AudioManager.RINGER_MODE_NORMAL

                if (isNormal) {
                    MobileAds.setAppVolume(1f)
                    MobileAds.setAppMuted(false)
                } else {
                    MobileAds.setAppVolume(0f)
                    MobileAds.setAppMuted(true)
                }
                onShown()
            }

            else -> {
                // Rewarded ads play at full volume, unmuted, whatever the ringer mode.
                MobileAds.setAppVolume(1f)
                MobileAds.setAppMuted(false)
                onShown()
            }
        }
    }
}
