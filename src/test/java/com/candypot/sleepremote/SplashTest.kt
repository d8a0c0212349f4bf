/*
 * Launches MainActivity with the ad stubs reset and checks where the splash hands over. With an
 * ad, it reaches the main screen within 2 s. With loads held, it is still on the splash at 3 s and
 * has left by 3 + 5 = 8 s, past the 6 s timeout.
 */
package com.candypot.sleepremote

import org.junit.Before
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash updates consent, shows the app-open ad and moves on; without an ad it moves on after 6 s. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() = restartComposeDispatcher()

    @After
    fun release() {
        // holdLoads is a static flag, so it is reset here, or the next test's ad would never load.
        AppOpenAd.holdLoads = false
        clearStore()
    }

    @Test
    fun splashShowsAppOpenAdThenMain() {
        grantPermissions()
        resetAds()
        ActivityScenario.launch(MainActivity::class.java)
        rule.advanceSeconds(2)
        // Consent allowed ads (SDK started), the ad was shown and dismissed, and its dismissal moved on at once.
        assertTrue(MobileAds.initialized)
        assertEquals("MAIN_SCREEN", currentRoute())
    }

    @Test
    fun splashProceedsAfterTimeoutWhenNoAd() {
        resetAds()
        AppOpenAd.holdLoads = true
        ActivityScenario.launch(MainActivity::class.java)
        rule.advanceSeconds(3)
        assertEquals("SPLASH_SCREEN", currentRoute())
        rule.advanceSeconds(5)
        // No permissions were granted in this test, so the splash hands over to the permission
        // screen rather than the main one.
        assertEquals("PERMISSION_SCREEN", currentRoute())
    }
}
