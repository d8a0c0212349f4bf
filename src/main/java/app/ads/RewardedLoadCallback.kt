/*
 * Stores a loaded rewarded ad in AdManager and calls onLoaded. On failure it clears the slot and
 * runs a shared no-op, so load errors reach no caller.
 */
package app.ads

import com.candypot.sleepremote.MainActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    private val onLoaded: () -> Unit,
    private val activity: MainActivity
) : RewardedAdLoadCallback() { private val onFailed: () -> Unit = NoOpLambda.NO_OP_4

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdManager.rewardedAd = null
        onFailed()
    }

    override fun onAdLoaded(ad: RewardedAd) {
        AdManager.rewardedAd = ad
        onLoaded()
    }
}
