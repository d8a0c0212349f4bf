/*
 * Holds four independent flags as state flows, so each screen collects only the flags it draws.
 */
package app.settings2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ad flags the screens share through the view model.
 */
class AdStates {
    /**
     * Starts true, so the banner shows until something turns it off.
     */
    val showBanner = MutableStateFlow(value = true)
    val showInterstitialPrompt = MutableStateFlow(value = false)
    val rewardedAdLoaded = MutableStateFlow(value = false)
    val showRewardedDialog = MutableStateFlow(value = false)
}
