/*
 * Foreground service that turns accelerometer readings into shake gestures. onCreate posts the
 * countdown-channel notification and registers the listener, and onDestroy removes it. Each
 * reading becomes a g-force and is compared against a threshold taken from the sensitivity
 * setting. A one-second gap between counted shakes is enforced. onShake first vibrates, then
 * either sends a play/pause media key or pauses the music, depending on controller mode.
 */
package com.candypot.sleepremote.servicereceiver

import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import android.os.SystemClock
import android.view.KeyEvent
import app.ads.NotificationPayload
import com.candypot.sleepremote.R
import com.candypot.sleepremote.base.MainApp
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.getAudioManager

/**
 * Foreground service that listens to the accelerometer while shake is enabled. A shake plays or
 * pauses the music in controller mode; otherwise it does what the Sleep button does.
 */
class ShakeService : Service(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    /**
     * Uptime of the last counted shake; starting at 0 lets the first strong reading count once the
     * device has been up over a second.
     */
    private var lastShakeMillis = 0L

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val notifier = MainApp.instance.sleepTimer().notifier
        // The service's notification carries the "Set timer" and "Quit now" actions.
        notifier.postNotification(
            this,
            notifier.countdownChannel,
            NotificationPayload(notifier.activityIntent, 1, getString(R.string.summary_enableShake), true, true, -1, false)
        )
        // The safe cast leaves sensorManager null when the service is unavailable, and the service
        // then simply never gets readings.
        sensorManager = getSystemService(SENSOR_SERVICE) as? SensorManager
        sensorManager?.run {
            registerListener(this@ShakeService, getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further onSensorChanged calls into a
        // destroyed service.
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Divides the acceleration magnitude by standard gravity, so a phone at rest reads about
        // 9.81 / 9.81 = 1 g.
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        // Sensitivity 1 needs 3.3 g, 10 needs 1.5 g; one shake counts once per second.
        val threshold = 3.5f - MainApp.instance.settings.shakeSensitivity.value * 0.2f
        // elapsedRealtime is monotonic, so changing the wall clock cannot block or repeat shakes.
        val now = SystemClock.elapsedRealtime()
        if (gForce > threshold && now - lastShakeMillis > 1000) {
            lastShakeMillis = now
            onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun onShake() {
        val app = MainApp.instance
        val sleepTimer = app.sleepTimer()
        sleepTimer.vibrate(0)
        if (app.settings.controllerMode.value) {
            getAudioManager()?.run {
                // The down and up events together form one key press, which the system routes to
                // the active media session.
                dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
                dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
            }
        } else {
            // pauseMusic runs in a new Main-dispatcher coroutine, so the sensor callback returns
            // without waiting for it.
            CoroutineScope(Dispatchers.Main).launch { sleepTimer.pauseMusic() }
        }
    }
}
