/*
 * Reapplies the sleep timer's shake setting each time enableShake emits; the emitted value itself
 * is not passed on.
 */
package app.settings2

import com.candypot.sleepremote.base.MainApp
import kotlinx.coroutines.flow.collectLatest
import timer.SleepTimer

class ShakeSettingCollector(private val viewModel: SettingsViewModel) {

    suspend fun collect() {
        viewModel.settings.enableShake.collectLatest { value ->
            SleepTimer.applyShakeSetting(MainApp.instance.sleepTimer())
        }
    }
}
