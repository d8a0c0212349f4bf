/*
 * Robolectric tests for the ad flow: the interstitial prompt and its muted ad, the rewarded
 * seven-day ad removal, and the privacy-options entry. Each test starts MainActivity by hand
 * through ActivityScenario. The clock is moved with advanceSeconds, and the process-wide AdManager
 * fields and DataStore entries are checked. @Before and @After reset the shared state: the Compose
 * dispatcher, granted permissions, cached ads, holdShown, the stored preferences and the consent
 * info.
 */
package com.candypot.sleepremote

import android.media.AudioManager
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.test.core.app.ActivityScenario
import app.ads.AdManager
import app.ads.AppBase
import app.settings.commonDataStore
import com.candypot.sleepremote.base.MainApp
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Banners, interstitial prompt and muting; the rewarded "no ads for 7 days"; privacy options. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * The empty rule owns no activity; each test launches its own scenario.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Permissions are granted here so the app passes the permission screen and reaches the main
     * route where ads appear.
     */
    @Before
    fun openMain() {
        restartComposeDispatcher()
        grantPermissions()
        resetAds()
    }

    @After
    fun release() {
        InterstitialAd.holdShown = false
        clearStore()
        // Puts back the consent state that privacyOptionsDialogWhenConsentRequiresIt changes,
        // since the consent info outlives the test.
        UserMessagingPlatform.getConsentInformation(appContext).setForTest(true, PrivacyOptionsRequirementStatus.NOT_REQUIRED)
    }

    /**
     * Formats a string resource with args, e.g. the prompt title with its count 5.
     */
    private fun text(res: Int, vararg args: Any) = appContext.getString(res, *args)

    @Test
    fun interstitialPromptCountsDownAndShowsMutedAd() {
        // The silent ringer is what the muted-ad assertions below depend on.
        appContext.getSystemService(AudioManager::class.java).ringerMode = AudioManager.RINGER_MODE_SILENT
        InterstitialAd.holdShown = true
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.advanceSeconds(1)
        // One second after launch the prompt shows its countdown starting at 5.
        assertTrue(rule.screenTexts().contains(text(R.string.ad_prompt_title, 5)))
        assertNotNull(AdManager.inlineBanner)
        assertNotNull(AdManager.adView)
        // Five more seconds take the countdown to 0.
        rule.advanceSeconds(5)
        // At 0 the prompt closes and the interstitial shows, muted while the ringer is silent.
        assertFalse(rule.screenTexts().contains(text(R.string.ad_prompt_message)))
        assertTrue(MobileAds.muted)
        assertEquals(0f, MobileAds.volume)
        // Calling the dismiss callback directly plays the user closing the ad.
        AdManager.interstitialAd!!.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertFalse(MobileAds.muted)
        assertNull(AdManager.interstitialAd)
        // A recomposition keeps the shown banner in adView; a recreated activity shows its own inline banner.
        (AppBase.instance as MainApp).settings.removeAdsEndDay.value = 1L
        rule.advanceSeconds(1)
        assertTrue(AdManager.adView!!.isAttachedToWindow)
        scenario.recreate()
        rule.advanceSeconds(1)
        assertTrue(AdManager.inlineBanner!!.isAttachedToWindow)
    }

    @Test
    fun rewardedOfferStoresSevenDaysOnlyOnReward() {
        ActivityScenario.launch(MainActivity::class.java)
        rule.advanceSeconds(8)
        val offer = text(R.string.rewarded_confirm)
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(offer))
        rule.onNodeWithText(offer).performClick()
        rule.advanceSeconds(1)
        // The first click opened a dialog holding the same text; onLast picks that later node, its
        // confirm button.
        rule.onAllNodesWithText(offer).onLast().performClick()
        rule.advanceSeconds(1)
        // Showing the ad grants nothing; only the reward does, and its toast comes after the 7 days are stored.
        assertFalse(AdManager.isPremiumActive)
        assertTrue(RewardedAd.earnRewardForTest())
        // Polls for up to 5 seconds, idling the UI on each pass, until the latest dialog's text is
        // the ads-removed message.
        rule.waitUntil(5_000) { rule.waitForIdle(); ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtDes)?.text == text(R.string.ads_removed) }
        val key = longPreferencesKey("pref_removeAdsEndDay")
        val end = stored(key)!!
        // Seven days are 7 × 86,400,000 = 604,800,000 ms; the end must lie within one minute of
        // that from now.
        assertEquals(7 * 86_400_000.0, (end - System.currentTimeMillis()).toDouble(), 60_000.0)
        assertTrue(AdManager.isPremiumActive)
        rule.advanceSeconds(1)
        // After a second of recomposition no banner is kept while premium is active.
        assertNull(AdManager.adView)
        // An expired date shows the ads again.
        runBlocking { appContext.commonDataStore.edit { it[key] = 1L } }
        (AppBase.instance as MainApp).settings.removeAdsEndDay.value = 1L
        rule.advanceSeconds(1)
        assertFalse(AdManager.isPremiumActive)
        assertNotNull(AdManager.adView)
    }

    @Test
    fun privacyOptionsDialogWhenConsentRequiresIt() {
        // Consent is set before launch so the first screen already sees that ads cannot be
        // requested.
        UserMessagingPlatform.getConsentInformation(appContext).setForTest(false, PrivacyOptionsRequirementStatus.REQUIRED)
        ActivityScenario.launch(MainActivity::class.java)
        rule.advanceSeconds(2)
        assertEquals("MAIN_SCREEN", currentRoute())
        // Without consent no interstitial is requested.
        assertNull(AdManager.interstitialAd)
        assertTrue(rule.screenTexts().contains(text(R.string.privacy_options)))
        rule.onNodeWithText(text(R.string.privacy_options_button)).performClick()
    }
}
