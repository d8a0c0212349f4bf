package app.settings2

import kotlinx.coroutines.flow.collectLatest

/**
 * Collection suspends until its scope is cancelled, since a StateFlow never completes.
 */
class ShakeSettingCollector(private val viewModel: SettingsViewModel) {

    suspend fun collect() {
        viewModel.settings.enableShake.collectLatest { value ->

        }
    }
}
