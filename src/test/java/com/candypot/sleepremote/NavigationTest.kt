/*
 * Robolectric tests for navigation. They walk the permission screen through each grant until the
 * main route appears. They press Sleep and back on the main screen, and check that a custom toast
 * shows its theme and closes after five seconds. Permissions and settings-page returns are
 * simulated through shadows. resume() replays a return to the activity, so the app's checks run
 * again. The DataStore is cleared after each test.
 */
package com.candypot.sleepremote

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import app.datastore2.UiSupport.Companion.showCustomToast
import app.utilities.Theme
import com.candypot.sleepremote.servicereceiver.ShakeService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

/** Permission screen, main screen, custom toasts. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * The empty rule owns no activity; launch() starts it.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() = restartComposeDispatcher()

    /**
     * The DataStore outlives each test's app, so it is cleared here.
     */
    @After
    fun tearDown() = clearStore()

    private fun launch(): Pair<ActivityScenario<MainActivity>, MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // Three seconds let the splash move on to the first route.
        rule.advanceSeconds(3)
        lateinit var activity: MainActivity
        // onActivity runs its block right away on the main thread, so activity is set before it is
        // returned.
        scenario.onActivity { activity = it }
        return scenario to activity
    }

    private fun resume(scenario: ActivityScenario<MainActivity>) {
        // Stepping back through STARTED and then RESUMED replays onStart and onResume, as a return
        // from a settings page would.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        rule.advanceSeconds(1)
    }

    @Test
    fun permissionScreenAsksForEachPermissionThenContinues() {
        val app = appContext as Application
        val (scenario, activity) = launch()
        // No permissions were granted, so launch stops on the permission screen.
        assertEquals("PERMISSION_SCREEN", currentRoute())
        // The notification permission is requested at launch.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // The do-not-disturb sheet's button opens the access settings.
        assertTrue(rule.screenTexts().contains(appContext.getString(R.string.dnd_access_message)))
        rule.onNodeWithText(appContext.getString(android.R.string.ok)).performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Back with the access granted: the battery-optimization exemption is asked for next.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        // Only after resuming with access granted does the next request, the battery exemption,
        // start.
        resume(scenario)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivity.action)
        // A denied notification permission brings the sheet that leads to the app's notification settings.
        val request = shadowOf(activity).lastRequestedPermission
        // The denial is delivered directly, as the system dialog would deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        rule.onNodeWithText(appContext.getString(android.R.string.ok)).performClick()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        // Back with notifications allowed, the sheet is gone.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        resume(scenario)
        // The sheet's OK button no longer appears.
        assertFalse(rule.screenTexts().contains(appContext.getString(android.R.string.ok)))
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        resume(scenario)
        // The exemption was the last missing grant, so the app moves to the main route.
        assertEquals("MAIN_SCREEN", currentRoute())
    }

    @Test
    fun mainScreenSleepButtonQuitsAndBackPressExits() {
        grantPermissions()
        val (_, activity) = launch()
        assertEquals("MAIN_SCREEN", currentRoute())
        // The interstitial prompt comes up first: cancel it. The sheet at the bottom holds the Sleep button.
        rule.onNodeWithText(appContext.getString(android.R.string.cancel)).performClick()
        rule.onNodeWithText(appContext.getString(R.string.action_sleep)).performClick()
        // Three looper seconds cover the delays on the quit path.
        rule.runLooper(3)
        val keys = shadowOf(appContext.getSystemService(AudioManager::class.java)).dispatchedMediaKeyEvents
        assertTrue(keys.any { it.keyCode == KeyEvent.KEYCODE_MEDIA_STOP })
        assertEquals(ShakeService::class.java.name, shadowOf(appContext as Application).nextStoppedService.component?.className)
        // The shadow only records the kill, so the test keeps running and the activity stays open.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertFalse(activity.isFinishing)
        // Only the back press finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun customToastShowsThemeAndClosesAfterFiveSeconds() {
        // No grants are given, so this runs on the permission screen; toasts do not depend on the
        // route.
        val (_, activity) = launch()
        activity.showCustomToast(R.string.back_press_message)
        val first = ShadowDialog.getLatestDialog()
        // A new toast closes the one before it.
        activity.showCustomToast(R.string.back_press_message, Theme.WARNING)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && !first.isShowing)
        val layout = dialog.findViewById<LinearLayout>(R.id.customDialogLayout)
        // The warning theme colours the layout background with toast_warning.
        assertEquals(appContext.getColor(R.color.toast_warning), (layout.background as ColorDrawable).color)
        val icon = dialog.findViewById<ImageView>(R.id.btnClose).drawable
        assertEquals(R.drawable.ic_toast_warning, shadowOf(icon).createdFromResId)
        // At four seconds the toast is still up; one more second closes it, so it lasts five
        // seconds.
        rule.runLooper(4)
        assertTrue(dialog.isShowing)
        rule.runLooper(1)
        assertFalse(dialog.isShowing)
    }
}
