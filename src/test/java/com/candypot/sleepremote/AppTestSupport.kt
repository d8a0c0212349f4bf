package com.candypot.sleepremote

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import app.ads.AppBase
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The texts of every window the app shows, in tree order. */
fun ComposeTestRule.screenTexts(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes()
        .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

/** Lets the clock run [seconds] seconds, a second at a time, settling the UI after each. */
fun ComposeTestRule.advanceSeconds(seconds: Int) {
    repeat(seconds) {
        mainClock.advanceTimeBy(1_000)
        waitForIdle()
    }
}

/** The route the app's nav controller shows. */
fun currentRoute(): String? = AppBase.instance.navController?.currentDestination?.route

/** Grants what the permission screen asks for, so the splash moves on to the main route. */
fun grantPermissions() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
    shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    ShadowAlarmManager.setCanScheduleExactAlarms(true)
}

val appContext: Context get() = ApplicationProvider.getApplicationContext()
