/*
 * Feeds each launchTimerActive value to updateLaunchTimer, cancelling an unfinished call when a
 * newer value arrives.
 */
package app.settings2

import kotlinx.coroutines.flow.collectLatest

class LaunchTimerCollector(private val viewModel: SettingsViewModel) {

    suspend fun collect() {
        viewModel.settings.launchTimerActive.collectLatest {
            updateLaunchTimer(viewModel, it)
        }
    }
}
