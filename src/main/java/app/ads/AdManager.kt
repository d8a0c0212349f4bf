/*
 * Holds the app's loaded ads and the composables that load and show them. Every entry point first
 * checks premium (the stored remove-ads end is still ahead of the clock), and most also check
 * consent through canRequestAds. The fields hold the cached app-open, interstitial and rewarded
 * ads and the two banner views; each load method skips loading when its field is already set.
 * LoadAds starts the interstitial load and raises showInterstitialPrompt, which AdPromptDialog
 * turns into a countdown sheet. The settings trigger opens RewardedAdDialog, which loads the
 * rewarded ad until rewardedAdLoaded is set and then offers it.
 */
package app.ads

import android.content.res.Resources
import android.graphics.Insets
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowMetrics
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import app.autostart.SettingsActions
import app.ui.AdPromptContent
import app.datastore2.UiSupport
import app.util.LifecycleEventHandler
import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.R
import com.candypot.sleepremote.base.MainApp
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.launch

object AdManager {
    /**
     * Set by AppBase.onCreate; while it is null, canRequestAds treats consent as granted.
     */
    var consentManager: ConsentManager? = null
    var adView: AdView? = null
    var inlineBanner: AdView? = null
    var appOpenAd: AppOpenAd? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * While true, AdPromptDialog composes nothing.
     */
    var adShowing: Boolean = false
    var rewardedAd: RewardedAd? = null
    /**
     * Shared by every non-collapsible load, so each request is built from this same builder.
     */
    val requestBuilder: AdRequest.Builder = AdRequest.Builder()
    /**
     * showAppOpenAd shows only while this is true; AdPromptDialog sets it back to true whenever it
     * composes its prompt.
     */
    var shouldShowAppOpen: Boolean = true
    var adCompleted: Boolean = false

    /**
     * Compares the stored end with the current epoch millis, so an end one hour ahead gives true
     * and any end already passed gives false.
     */
    val isPremiumActive: Boolean
        get() = (AppBase.instance as MainApp).settings.removeAdsEndDay.value > System.currentTimeMillis()

    /**
     * Collects the end as state so a change to the stored value recomposes callers; the clock
     * itself is read only at each composition.
     */
    @Composable
    fun isPremiumActiveComposed(): Boolean =
        (AppBase.instance as MainApp).settings.removeAdsEndDay.collectAsState().value > System.currentTimeMillis()

    /**
     * Checked in order: premium or a cached app-open ad gives true, then a missing consent manager
     * gives true, then either consent allows requests or neither GDPR nor required privacy options
     * apply. With GDPR applying and no consent given, this returns false and PrivacyOptionsDialog
     * is shown.
     */
    fun canRequestAds(): Boolean {
        if (isPremiumActive || appOpenAd != null) return true
        val consent = consentManager ?: return true
        return consent.canRequestAds() ||
            !(consent.isGdprApplies ||
                consent.consentInfo.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
    }

    /**
     * For premium users neither callback runs. A cached ad is handed to onLoaded at once, on the
     * calling thread; otherwise the load's result reaches the callbacks through
     * AppOpenLoadCallback.
     */
    fun loadAppOpenAd(commonMainActivity: MainActivity, onLoaded: (AppOpenAd) -> Unit, onFailed: (LoadAdError) -> Unit) {
        if (!isPremiumActive) {
            val ad = appOpenAd
            if (ad == null) {
                AppOpenAd.load(
                    commonMainActivity,
                    commonMainActivity.getString(R.string.admob_app_open),
                    requestBuilder.build(),
                    AppOpenLoadCallback(commonMainActivity, onLoaded, onFailed)
                )
            } else {
                onLoaded(ad)
            }
        }
    }

    /**
     * Loads only for non-premium users with no interstitial cached; otherwise
     * onAdShowedFullScreenContent runs at once. In LoadAds that sets the prompt flag, and
     * AdPromptDialog still checks premium and the cached ad before showing anything.
     */
    fun loadInterstitialAd(commonMainActivity: MainActivity, onAdShowedFullScreenContent: () -> Unit, onAdDismissedOrFailed: () -> Unit) {
        if (!isPremiumActive && interstitialAd == null) {
            InterstitialAd.load(
                commonMainActivity,
                commonMainActivity.getString(R.string.admob_int),
                requestBuilder.build(),
                InterstitialLoadCallback(commonMainActivity, onAdShowedFullScreenContent, onAdDismissedOrFailed)
            )
        } else {
            onAdShowedFullScreenContent()
        }
    }

    /**
     * Does nothing for premium users or while shouldShowAppOpen is false. A cached ad with a
     * non-empty unit id gets a fresh FullScreenAdCallback and is shown, while an empty unit id
     * shows nothing and calls no callback. With nothing cached, onFailed runs and a new load
     * starts with no-op callbacks, so a later call can show it.
     */
    fun showAppOpenAd(commonMainActivity: MainActivity, onAdShowedFullScreenContent: () -> Unit, onAdDismissedOrFailed: (AdError?) -> Unit, onFailed: () -> Unit) {
        // The banner flag is read before showing, so the full-screen callback holds the same state
        // object.
        val bannerVisible = commonMainActivity.settingsViewModel.adStates.showBanner
        if (!isPremiumActive && shouldShowAppOpen) {
            appOpenAd?.run {
                if (adUnitId.length > 0) {
                    fullScreenContentCallback = FullScreenAdCallback(bannerVisible, commonMainActivity, onAdShowedFullScreenContent, onFailed, onAdDismissedOrFailed)
                    show(commonMainActivity)
                }
            } ?: run {
                onFailed()
                loadAppOpenAd(commonMainActivity, {}, {})
            }
        }
    }

    /**
     * The banner is paused while hidden and resumed when shown; GONE rather than just zero alpha
     * also frees its layout space.
     */
    fun setBannerVisible(adView: AdView, visible: Boolean) {
        val visibility: Int
        if (visible) {
            adView.resume()
            adView.alpha = 1f
            visibility = View.VISIBLE
        } else {
            adView.pause()
            adView.alpha = 0f
            visibility = View.GONE
        }
        adView.visibility = visibility
    }

    /**
     * The sheet appears only when the user is not premium, no ad is showing, an interstitial is
     * cached and the prompt flag is true. The countdown starts at 5 and is formatted into the
     * title, so a title of the form "… %d …" first reads with 5; AdPromptContent receives the
     * countdown, the flag and both callbacks.
     */
    @Composable
    fun AdPromptDialog(
        commonMainActivity: MainActivity,
        titleRes: Int = R.string.ad_prompt_title,
        messageRes: Int = R.string.ad_prompt_message,
        confirmRes: Int = R.string.ad_prompt_confirm,
        onAdShowedFullScreenContent: () -> Unit,
        onAdDismissedOrFailed: () -> Unit
    ) {
        val showPrompt = commonMainActivity.settingsViewModel.adStates.showInterstitialPrompt
        if (!isPremiumActive && !adShowing && interstitialAd != null && showPrompt.collectAsState().value) {
            shouldShowAppOpen = true
            // Both values are remembered, so they survive recomposition and reset only through the
            // pause handler below.
            val visible = remember { mutableStateOf(true) }
            val countdown = remember { mutableIntStateOf(5) }
            UiSupport.bottomSheet(
                visible = visible,
                title = String.format(stringResource(titleRes), countdown.intValue),
                content = {
                    AdPromptContent(messageRes, commonMainActivity, onAdDismissedOrFailed, countdown, confirmRes, showPrompt, onAdShowedFullScreenContent)
                },
                composer = currentComposer, changed = 0, changed1 = 0, defaults = 0xffad
            )
            // On pause the prompt is hidden and the countdown goes back to 5, so the next prompt
            // starts again from 5.
            LifecycleEventHandler(
                commonMainActivity,
                onPause = {
                    showPrompt.value = false
                    countdown.intValue = 5
                }
            )
        }
    }

    /**
     * The main screen's ads: the interstitial is loaded and its prompt raised once it is ready; the rewarded
     * offer (opened by the settings entry's trigger) and the privacy options dialog are composed here. The
     * adaptive banner is MainScreen's, in its sheet.
     */
    @Composable
    fun LoadAds(commonMainActivity: MainActivity) {
        val adStates = commonMainActivity.settingsViewModel.adStates
        val trigger = commonMainActivity.settingsViewModel.settings.trigger
        // Keyed on Unit, so the interstitial is requested once each time LoadAds enters
        // composition, and only when consent or premium allows it.
        LaunchedEffect(Unit) {
            if (canRequestAds()) loadInterstitialAd(commonMainActivity, { adStates.showInterstitialPrompt.value = true }, {})
        }
        // Collects the trigger for as long as LoadAds stays composed.
        LaunchedEffect(Unit) {
            trigger.collect {
                if (it) {
                    // The trigger is cleared before the dialog flag is raised, so one true value
                    // opens the rewarded dialog only once.
                    trigger.value = false
                    adStates.showRewardedDialog.value = true
                }
            }
        }
        // The reward's toast comes last, after the 7 days are stored.
        RewardedAdDialog(
            commonMainActivity,
            onRewardedAdUserEarnedReward = { ShowAdActionWrapper({}, commonMainActivity, 1).invoke() },
            dismissButton = {}
        )
        // Composes its sheet only while canRequestAds is false.
        PrivacyOptionsDialog(commonMainActivity)
    }

    @Composable
    fun InlineBannerAd(componentActivity: ComponentActivity) {
        // Built once per composition and kept across recompositions; inlineBanner holds the one shown.
        if (!isPremiumActive) {
            val view = remember {
                AdView(componentActivity).apply {
                    this.adUnitId = context.getString(R.string.admob_inline_banner)
                }
            }
            // The factory's result is cast to FrameLayout, so AdViewFactory must return one or the
            // cast throws.
            AndroidView(factory = { context -> AdViewFactory(view).invoke(context) as FrameLayout })
            // Assigned on every composition, so the field points at the remembered view currently
            // on screen.
            inlineBanner = view
        }
    }

    /**
     * Shown only when the user is not premium and showBanner is true; a collapsible banner sends
     * position in the request's network extras.
     */
    @Composable
    fun AdaptiveBanner(commonMainActivity: MainActivity, collapsible: Boolean = false, position: String? = "bottom") {
        if (!isPremiumActiveComposed() && commonMainActivity.settingsViewModel.adStates.showBanner.collectAsState().value) {
            // A fresh local on each composition, set only inside the factory, which computeAdWidth
            // reads through its closure.
            var container: FrameLayout? = null
            val screenWidthDp = LocalConfiguration.current.screenWidthDp

            // Banner width in dp: the container's width once it has been laid out, else the given width;
            // falls back to the screen width while there is no container yet.
            fun computeAdWidth(width: Float, density: Float): Int =
                container?.let { ((if (it.width != 0) it.width.toFloat() else width) / density).toInt() } ?: screenWidthDp

            // Android 12 and above measure the window minus the system bar insets. When a laid-out
            // container has zero width, that pixel width is divided by the density and truncated,
            // so 1080 px at density 2.75 gives 392 dp.
            val adWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val windowMetrics: WindowMetrics = commonMainActivity.windowManager.currentWindowMetrics
                val insets: Insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                val width = (windowMetrics.bounds.width() - insets.left - insets.right).toFloat()
                computeAdWidth(width, commonMainActivity.resources.displayMetrics.density)
            } else {
                // Android 11 fills the system display metrics from the container's display when
                // there is one; older versions fill fresh metrics from the default display.
                val dm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Resources.getSystem().displayMetrics.also { container?.display?.getRealMetrics(it) }
                } else {
                    DisplayMetrics().also { commonMainActivity.windowManager?.defaultDisplay?.getMetrics(it) }
                }
                computeAdWidth(dm.widthPixels.toFloat(), dm.density)
            }
            // The anchored adaptive size follows the current orientation; its height also sets the
            // container's minimumHeight in update, so space is reserved before the ad fills.
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(commonMainActivity, adWidth)
            // Kept across recompositions, so the banner shown is the one paused, resumed and held in adView.
            val banner = remember {
                AdView(commonMainActivity).apply {
                    this.adUnitId = context.getString(R.string.admob_banner)
                }
            }
            AndroidView(
                factory = { context ->
                    FrameLayout(context).also { frame ->
                        container = frame
                        // The size is set before loadAd, as an AdView needs its size before it can
                        // load.
                        banner.setAdSize(adSize)
                        frame.addView(
                            banner,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                Gravity.CENTER
                            )
                        )
                        // A collapsible banner anchors to the given edge
                        banner.loadAd(
                            if (collapsible) {
                                // A fresh builder, so the collapsible extra never goes into the
                                // shared requestBuilder used by the other loads.
                                AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("collapsible", position) })
                                    .build()
                            } else {
                                requestBuilder.build()
                            }
                        )
                    }
                },
                update = { it.minimumHeight = adSize.getHeightInPixels(commonMainActivity) }
            )
            // Ties the banner to the activity's lifecycle, so it is paused in the background and
            // resumed on return.
            LifecycleEventHandler(
                commonMainActivity,
                onResume = { banner.resume() },
                onPause = { banner.pause() }
            )
            // Reassigned on every composition, so the field holds the remembered banner that is on
            // screen.
            adView = banner
        }
    }

    /**
     * The sheet starts visible; confirming opens the platform's privacy options form with a no-op
     * completion listener.
     */
    @Composable
    fun PrivacyOptionsDialog(componentActivity: ComponentActivity) {
        if (!canRequestAds()) {
            val visible = remember { mutableStateOf(true) }
            val title = stringResource(R.string.privacy_options)
            val text = stringResource(R.string.privacy_options)
            UiSupport.bottomSheet(
                visible = visible,
                title = title,
                text = stringResource(R.string.privacy_options_button),
                onConfirm = { UserMessagingPlatform.showPrivacyOptionsForm(componentActivity) {} },
                content = { Text(text) },
                onCancel = {},
                composer = currentComposer, changed = 0, changed1 = 0, defaults = 0xadad
            )
        }
    }

    /**
     * Works in two phases keyed on rewardedAdLoaded. Before the ad is loaded, it requests a
     * rewarded ad, or reuses the cached one, and then runs SettingsActions on the UI thread to
     * mark it loaded. After that, it shows a confirm sheet bound to showRewardedDialog and a
     * loading sheet.
     */
    @Composable
    fun RewardedAdDialog(commonMainActivity: MainActivity, onRewardedAdUserEarnedReward: (RewardItem) -> Unit, dismissButton: () -> Unit) {
        val rewardedAdLoaded = commonMainActivity.settingsViewModel.adStates.rewardedAdLoaded
        if (!rewardedAdLoaded.collectAsState().value) {
            // Posted with runOnUiThread, so the state change runs on the main thread whether the
            // cached path or the load callback calls it.
            val onLoaded = { commonMainActivity.runOnUiThread { SettingsActions(8, rewardedAdLoaded, commonMainActivity).invoke() } }
            if (!isPremiumActive) {
                if (rewardedAd == null) {
                    RewardedAd.load(
                        commonMainActivity,
                        commonMainActivity.getString(R.string.admob_rewarded),
                        requestBuilder.build(),
                        RewardedLoadCallback(onLoaded, commonMainActivity)
                    )
                } else {
                    // A rewarded ad is already cached, so the loaded flag is set without another
                    // request.
                    onLoaded()
                }
            }
        } else {
            val scope = rememberCoroutineScope()
            val dialogVisible = commonMainActivity.settingsViewModel.adStates.showRewardedDialog
            // loading drives the second sheet, and rewardEarned is passed to the listener along
            // with the activity's scope.
            val loading = remember { mutableStateOf(false) }
            val rewardEarned = remember { mutableStateOf(false) }
            UiSupport.bottomSheet(
                sheetState = dialogVisible,
                text = stringResource(R.string.rewarded_confirm),
                onConfirm = {
                    loading.value = true
                    scope.launch {
                        // show returns once the ad starts, so loading clears right away. If no ad
                        // is cached, nothing is shown.
                        // The reward is stored on the activity's scope, so it survives this dialog leaving
                        // the screen once premium starts.
                        rewardedAd?.show(commonMainActivity, RewardEarnedListener(commonMainActivity.lifecycleScope, rewardEarned, commonMainActivity, onRewardedAdUserEarnedReward))
                        loading.value = false
                    }
                },
                onCancel = { dismissButton() },
                composer = currentComposer, changed = 0, changed1 = 0, defaults = 0xadfb
            )
            // Visible only while loading is true, so it covers the moment between confirming and
            // the ad's start.
            UiSupport.bottomSheet(
                visible = loading,
                text = stringResource(R.string.rewarded_loading),
                onConfirm = {},
                composer = currentComposer, changed = 0, changed1 = 0, defaults = 0xbdfd
            )
        }
    }
}
