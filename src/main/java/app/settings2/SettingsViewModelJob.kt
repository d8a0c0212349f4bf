/*
 * Starts the view model's three settings collectors in the given scope; cancelling the scope stops
 * all three.
 */
package app.settings2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The three collectors run side by side in scope; none of them returns while it is active.
fun settingsViewModelJob(viewModel: SettingsViewModel, scope: CoroutineScope) {
    scope.launch { LaunchTimerCollector(viewModel).collect() }
    scope.launch { SleepSettingCollector(viewModel).collect() }
    scope.launch { ShakeSettingCollector(viewModel).collect() }
}
