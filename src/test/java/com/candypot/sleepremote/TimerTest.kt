/*
 * Drives the timer rows of the settings screen and checks, through AlarmManager and
 * NotificationManager shadows, the alarms and notifications they leave. Alarms are told apart by
 * their PendingIntent's request code: 1 is the quit alarm, shared by the quit timer and the 3-hour
 * battery-save quit, and 2 is the launch timer. Notification 2 belongs to the quit timer and 3 to
 * the launch timer. fire() checks the broadcast action, fires the alarm and runs the looper; the
 * tests then read the ringer mode, media keys, vibration and process kill the receiver left.
 */
package com.candypot.sleepremote

import org.junit.Before
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.media.AudioManager
import android.os.Process
import android.os.Vibrator
import android.view.KeyEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import com.candypot.sleepremote.base.MainApp
import com.candypot.sleepremote.servicereceiver.ShakeService
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowProcess

/** Quit timer, launch timer, battery-save auto-quit, the notification's "quit now". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class TimerTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * These are getters, so each use reads the system service's shadow afresh.
     */
    private val alarms get() = shadowOf(appContext.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(appContext.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() = restartComposeDispatcher()

    @After
    fun clear() = clearStore()

    /**
     * Every test starts here: permissions are granted and ads reset, the clock runs 3 s, and the
     * app must then be on the main screen.
     */
    private fun openMain(): ActivityScenario<MainActivity> {
        grantPermissions()
        resetAds()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.advanceSeconds(3)
        assertEquals("MAIN_SCREEN", currentRoute())
        return scenario
    }

    /** The alarm of the auto-quit (request code 1) or launch timer (2), if scheduled. */
    private fun alarm(requestCode: Int): ScheduledAlarm? =
        alarms.scheduledAlarms.singleOrNull { shadowOf(it.operation).requestCode == requestCode }

    /**
     * Rounds the millisecond gap to whole minutes, so an alarm set a moment ago for 15 minutes
     * (for example 899,990 ms ahead, 14.9998) reads 15; a null alarm throws.
     */
    private fun minutesAhead(alarm: ScheduledAlarm?) = Math.round((alarm!!.triggerAtTime - System.currentTimeMillis()) / 60_000.0)

    /** Fires [alarm] after checking the broadcast it carries. */
    private fun fire(alarm: ScheduledAlarm?, action: String) {
        assertEquals(action, shadowOf(alarm!!.operation).savedIntent.action)
        // fireAlarm sends the alarm's PendingIntent; runLooper(6) then lets the receiver's work
        // run before the asserts.
        alarms.fireAlarm(alarm)
        rule.runLooper(6)
    }

    @Test
    fun quitTimerSchedulesNotifiesAndQuits() {
        openMain()
        rule.clickRow(R.string.title_enableSleepTimer)
        // alarm(1) finds a single alarm, so switching the quit timer on replaced the 180-minute
        // battery-save alarm with the 15-minute default.
        assertEquals(15L, minutesAhead(alarm(1)))
        assertNotNull(notifications.getNotification(2))
        rule.clickRow(R.string.title_sleepTimerTime)
        rule.onNodeWithText("30 minutes").performClick()
        rule.clickRow(R.string.title_autoStartSleepTimer)
        assertEquals(30, stored(intPreferencesKey("pref_sleepTimerTime")))
        assertEquals(true, stored(booleanPreferencesKey("pref_autoStartSleepTimer")))
        // Choosing 30 minutes re-arms the running quit alarm without the timer being switched off
        // and on.
        assertEquals(30L, minutesAhead(alarm(1)))
        rule.clickRow(R.string.title_changeRingerMode)
        rule.onNodeWithText("Silent").performClick()

        // The alarm's broadcast sets the ringer mode, stops the music, vibrates and quits.
        fire(alarm(1), "ACTION_AUTO_QUIT")
        val audio = appContext.getSystemService(AudioManager::class.java)
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.ringerMode)
        val keys = shadowOf(audio).dispatchedMediaKeyEvents
        assertTrue(keys.any { it.keyCode == KeyEvent.KEYCODE_MEDIA_STOP })
        assertNotNull(shadowOf(appContext.getSystemService(Vibrator::class.java)).pattern)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        // Quitting also removes the quit timer's notification.
        assertNull(notifications.getNotification(2))
    }

    @Test
    fun launchTimerSchedulesAtStoredTimeAndStartsQuitTimer() {
        openMain()
        rule.clickRow(R.string.title_enableLaunchTimer)
        assertNotNull(notifications.getNotification(3))
        rule.clickRow(R.string.title_launchTimerTime)
        rule.onNodeWithContentDescription("7 hours").performClick()
        rule.onNodeWithContentDescription("Select minutes").performClick()
        rule.onNodeWithContentDescription("5 minutes").performClick()
        rule.onNodeWithText(appContext.getString(android.R.string.ok)).performClick()
        rule.advanceSeconds(1)
        // The time is stored as hour:minute without zero padding, so 7:05 is "7:5"; StartTest's
        // legacy "22:15" has the same form.
        assertEquals("7:5", stored(stringPreferencesKey("pref_launchTimerTime")))
        // Armed at 7:05, today or tomorrow.
        val at = Calendar.getInstance().apply { timeInMillis = alarm(2)!!.triggerAtTime }
        assertEquals(listOf(7, 5), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        // A 7:05 alarm armed for tomorrow is at most 24 h away, so the gap lies in 0..1440
        // minutes.
        assertTrue(minutesAhead(alarm(2)) in 0..24 * 60)
        rule.clickRow(R.string.title_notifyLaunchTimerTime)
        rule.clickRow(R.string.title_autoStartLaunchTimer)
        assertEquals(false, stored(booleanPreferencesKey("pref_notifyLaunchTimerTime")))
        assertEquals(true, stored(booleanPreferencesKey("pref_autoStartLaunchTimer")))
        // Turning notifyLaunchTimerTime off removes notification 3 while the launch alarm stays
        // armed, as the firing below needs.
        assertNull(notifications.getNotification(3))
        // The quit timer switched on and off re-arms the 3-hour quit; the launch alarm keeps its own action.
        repeat(2) { rule.clickRow(R.string.title_enableSleepTimer) }

        // Its broadcast starts the quit timer for the stored minutes and arms the launch timer again.
        fire(alarm(2), "ACTION_LAUNCH_TIMER")
        assertTrue(MainApp.instance.settings.sleepTimerActive.value)
        // 15 is the default number of minutes, since this test never set pref_sleepTimerTime.
        assertEquals(15L, minutesAhead(alarm(1)))
        assertNotNull(notifications.getNotification(2))
        // The launch alarm is scheduled again after firing.
        assertNotNull(alarm(2))
    }

    @Test
    fun batterySaveSwitchSchedulesThreeHourQuit() {
        openMain()
        // The battery-save quit is on from the start: 180 minutes, three hours.
        assertEquals(180L, minutesAhead(alarm(1)))
        rule.clickRow(R.string.title_enableBatterySaveTimer)
        assertEquals(false, stored(booleanPreferencesKey("pref_enableBatterySaveTimer")))
        // Switched off, it leaves no alarm with request code 1 at all.
        assertNull(alarm(1))
        rule.clickRow(R.string.title_enableBatterySaveTimer)
        assertEquals(true, stored(booleanPreferencesKey("pref_enableBatterySaveTimer")))
        assertEquals(180L, minutesAhead(alarm(1)))
        // The quit timer takes the alarm's place; switched off, it gives the 3-hour quit back.
        rule.clickRow(R.string.title_enableSleepTimer)
        assertEquals(15L, minutesAhead(alarm(1)))
        rule.clickRow(R.string.title_enableSleepTimer)
        assertEquals(180L, minutesAhead(alarm(1)))
        // Switching the quit timer off also removed its notification.
        assertNull(notifications.getNotification(2))
    }

    @Test
    fun quitNowActionQuits() {
        val scenario = openMain()
        val app = appContext as Application
        // Robolectric does not run started services, so the service is built from the recorded
        // start intent; its foreground notification carries the quit action.
        val service = Robolectric.buildService(ShakeService::class.java, shadowOf(app).nextStartedService).create().get()
        // single fails unless exactly one action has the quitNow title.
        val quitNow = shadowOf(service).lastForegroundNotification.actions.single { "${it.title}" == appContext.getString(R.string.quitNow) }
        // The quit action has an intent of its own: a notification built later still just opens the app.
        rule.clickRow(R.string.title_enableSleepTimer)
        assertNull(shadowOf(notifications.getNotification(2).contentIntent).savedIntent.action)
        quitNow.actionIntent.send()
        val intent = shadowOf(app).nextStartedActivity
        // Robolectric records the started activity intent without delivering it, so it is passed
        // to onNewIntent by hand; handling it must finish the activity.
        scenario.onActivity { it.onNewIntent(intent); assertTrue(it.isFinishing) }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        // The quit also stopped a service, which the recorded stop shows.
        assertNotNull(shadowOf(app).nextStoppedService)
    }
}
