// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads SDK, not served here): plain and
// offline. load() answers at once with a blank ad; show() reports "shown" and then "dismissed" through the
// FullScreenContentCallback and keeps the reward listener. The reward reaches that listener ONLY through
// earnRewardForTest, a test's own call: nothing else grants it.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardedAd private constructor(val adUnitId: String) {
    private var fullScreenContentCallback: FullScreenContentCallback? = null

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        fullScreenContentCallback = callback
    }

    fun show(activity: Activity, userEarnedRewardListener: OnUserEarnedRewardListener) {
        pendingListener = userEarnedRewardListener
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        // Dismissal comes here before any reward can reach the listener; with the SDK, a reward
        // earned while watching arrives before onAdDismissedFullScreenContent.
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        private var pendingListener: OnUserEarnedRewardListener? = null

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: RewardedAdLoadCallback) {
            loadCallback.onAdLoaded(RewardedAd(adUnitId))
        }

        /** A test's own call: hands a reward to the listener of the last shown ad, once. False when none waits. */
        @JvmStatic
        fun earnRewardForTest(amount: Int = 1, type: String = "reward"): Boolean {
            val listener = pendingListener ?: return false
            pendingListener = null
            listener.onUserEarnedReward(Reward(amount, type))
            return true
        }
    }

    private class Reward(override val amount: Int, override val type: String) : RewardItem
}
