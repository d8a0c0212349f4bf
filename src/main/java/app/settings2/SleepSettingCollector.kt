/*
 * Passes each sleepTimerActive value to updateSleepTimer, cancelling an unfinished call when a
 * newer value arrives.
 */
package app.settings2

import kotlinx.coroutines.flow.collectLatest

class SleepSettingCollector(private val viewModel: SettingsViewModel) {

    suspend fun collect() {
        viewModel.settings.sleepTimerActive.collectLatest {
            updateSleepTimer(viewModel, it)
        }
    }
}
