/*
 * Drives MainActivity's settings rows under Robolectric and checks the shake feature end to end:
 * the shake switch starts and stops ShakeService, and stored() reads confirm each preference a row
 * writes. A synthetic accelerometer event is sent to the registered sensor listeners, and the
 * media keys, vibration and process kill it leaves are then checked. Robolectric only records
 * startService calls, so the test builds the service itself from the recorded intent before
 * shaking. Order matters: sensitivity and controller mode are set before the second shake, and
 * controller mode is switched off before the last one.
 */
package com.candypot.sleepremote

import org.junit.Before
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Process
import android.os.Vibrator
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.test.core.app.ActivityScenario
import com.candypot.sleepremote.servicereceiver.ShakeService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowSensor

/** The shake switch runs the foreground service; sensitivity, controller mode and feedback shape what a shake does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ShakeTest {
    /**
     * An empty compose rule launches no activity; the test starts MainActivity through
     * ActivityScenario, and the rule only finds nodes and drives the clock.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() = restartComposeDispatcher()

    @After
    fun clear() = clearStore()

    @Test
    fun shakeServiceSettingsAndShake() {
        val app = appContext as Application
        grantPermissions()
        resetAds()
        ActivityScenario.launch(MainActivity::class.java)
        rule.advanceSeconds(3)
        // Shake is on by default: the service runs; the switch stops and starts it.
        val started = shadowOf(app).nextStartedService
        // nextStartedService consumes the intent it returns, so later reads see only newer starts
        // and stops.
        assertEquals(ShakeService::class.java.name, started.component!!.className)
        rule.clickRow(R.string.title_enableShake)
        assertEquals(false, stored(booleanPreferencesKey("pref_enableShake")))
        rule.runLooper(1)
        // Only the component is compared: the stop must target the same ShakeService class that
        // was started.
        assertEquals(started.component, shadowOf(app).nextStoppedService.component)
        rule.clickRow(R.string.title_enableShake)
        assertEquals(true, stored(booleanPreferencesKey("pref_enableShake")))
        rule.runLooper(1)
        assertEquals(started.component, shadowOf(app).nextStartedService.component)
        rule.clickRow(R.string.title_controllerMode)
        assertEquals(true, stored(booleanPreferencesKey("pref_controllerMode")))

        // Robolectric records startService without running the service, so it is built here from
        // the recorded intent; create() is what puts it in the foreground and, as the shakes show,
        // hooks it to the accelerometer.
        val service = Robolectric.buildService(ShakeService::class.java, started).create().get()
        // Id 1 is the service's own notification; TimerTest finds the quit and launch timers under
        // 2 and 3.
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        val sensors = shadowOf(appContext.getSystemService(SensorManager::class.java))
        val audio = shadowOf(appContext.getSystemService(AudioManager::class.java))
        // 2.2 g: below the default sensitivity's threshold (2.5 g), above sensitivity 8's (1.9 g).
        val shake = { sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), floatArrayOf(21.6f, 0f, 0f)).build()) }
        rule.runLooper(2)
        shake()
        assertTrue(audio.dispatchedMediaKeyEvents.isEmpty())
        // onNode needs exactly one match, so this relies on the sensitivity slider being the only
        // node with a SetProgress action; the lambda invokes that action with 8.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(8f) }
        rule.advanceSeconds(1)
        assertEquals(8, stored(intPreferencesKey("pref_shakeSensitivity")))
        shake()
        // Controller mode: play/pause, with the feedback vibration.
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, audio.dispatchedMediaKeyEvents.last().keyCode)
        // A vibration pattern alternates off and on times, so this is no delay, 100 ms of
        // vibration, then nothing.
        assertEquals(listOf(0L, 100L, 0L), shadowOf(appContext.getSystemService(Vibrator::class.java)).pattern.toList())
        rule.clickRow(R.string.title_vibrationFeedback)
        assertEquals(false, stored(booleanPreferencesKey("pref_vibrationFeedback")))

        // Otherwise a shake does what the Sleep button does: stop the music and quit.
        rule.clickRow(R.string.title_controllerMode)
        assertEquals(false, stored(booleanPreferencesKey("pref_controllerMode")))
        rule.runLooper(2)
        shake()
        rule.runLooper(3)
        assertEquals(KeyEvent.KEYCODE_MEDIA_STOP, audio.dispatchedMediaKeyEvents.last().keyCode)
        // wasKilled is true only if Process.killProcess was called with this pid, which the test
        // itself never calls.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
