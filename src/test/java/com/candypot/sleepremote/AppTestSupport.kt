/*
 * Shared helpers for the Robolectric tests. They read screen texts, step the Compose clock and
 * main looper, grant the permissions the app checks, and read or clear the process-wide DataStore.
 * They also reset AdManager and the Compose UI dispatcher between tests. Tests call
 * restartComposeDispatcher and grantPermissions before launching an activity, and clearStore
 * afterwards, because the dispatcher, the store and AdManager outlive each test's app.
 */
package com.candypot.sleepremote

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ads.AdManager
import app.ads.AppBase
import app.settings.commonDataStore
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The texts of every window the app shows, in tree order. */
fun ComposeTestRule.screenTexts(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes()
        .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

/** Lets the clock run [seconds] seconds, a second at a time, settling the UI after each. */
fun ComposeTestRule.advanceSeconds(seconds: Int) {
    // Stepping one second at a time with waitForIdle in between lets each tick's effects, such as
    // a countdown, settle before the next.
    repeat(seconds) {
        mainClock.advanceTimeBy(1_000)
        waitForIdle()
    }
}

/** The route the app's nav controller shows. */
fun currentRoute(): String? = AppBase.instance.navController?.currentDestination?.route

/** Grants what the permission screen asks for, so the splash moves on to the main route. */
fun grantPermissions() {
    // Each grant matches one check of the permission screen: notifications, do-not-disturb access,
    // battery-optimization exemption and exact alarms.
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
    shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    ShadowAlarmManager.setCanScheduleExactAlarms(true)
}

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/** Drops the ads AdManager (a process-wide object) kept from an earlier test, so each test loads its own. */
fun resetAds() {
    // These fields live on a process-wide object, so an ad from an earlier test would otherwise be
    // reused.
    AdManager.appOpenAd = null
    AdManager.interstitialAd = null
    AdManager.rewardedAd = null
    AdManager.inlineBanner = null
    AdManager.adView = null
}

/** Clicks the settings row titled [title] and lets its change settle. */
fun ComposeTestRule.clickRow(title: Int) {
    // Requiring a click action picks the clickable row, not the bare title text; more than one
    // match makes onNode fail.
    onNode(hasText(appContext.getString(title)) and hasClickAction()).performClick()
    advanceSeconds(1)
}

/** Runs the main looper's clock [seconds] ahead (the receiver's and the quit path's delays wait on it). */
fun ComposeTestRule.runLooper(seconds: Long) {
    // idleFor runs every main-looper task due within the span, then the Compose side settles.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    waitForIdle()
}

/**
 * What the DataStore holds under [key], once the writes already under way are done (an empty edit queues after them);
 * then runs what those writes handed on to the main thread.
 */
fun <T> stored(key: Preferences.Key<T>): T? =
    runBlocking { appContext.commonDataStore.run { edit { }; data.first()[key] } }.also { shadowOf(Looper.getMainLooper()).idle() }

/** Empties the DataStore, which outlives each test's app, so what a test stored doesn't reach the next one. */
fun clearStore() {
    // clear() removes every key in one edit, and runBlocking waits until it is written.
    runBlocking { appContext.commonDataStore.edit { it.clear() } }
}

/**
 * Compose's AndroidUiDispatcher.Main is one per JVM. A test that ends while it has a callback posted leaves it marked
 * as scheduled once Robolectric drops the main looper's queue, and what runs on it (the global snapshot manager, so
 * every state change made outside composition) never runs again (robolectric/robolectric#7055). Clears the marks and
 * posts a fresh dispatch, which also runs what was left queued.
 */
fun restartComposeDispatcher() {
    // The private field names must match the Compose version in use, or getDeclaredField throws
    // NoSuchFieldException.
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
        AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
    // The empty runnable makes the dispatcher schedule a new pass now that both flags are false.
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
}
