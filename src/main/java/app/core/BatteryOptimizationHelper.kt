/*
 * Holds a context for the battery-optimization exemption request and composes the launcher that
 * the request needs.
 */
package app.core

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.autostart.SettingsActions

class BatteryOptimizationHelper(val context: Context) {

    /**
     * Asks once, on entering the composition, to exempt the app from battery optimization
     * (SettingsActions kind 9 builds and launches the request).
     */
    @Composable
    fun RequestExemption() {
        // The result callback is empty, so the outcome has to be checked some other way.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        // Keyed on the launcher, which stays the same across recompositions, so the request runs
        // once each time this enters the composition.
        LaunchedEffect(launcher) {
            SettingsActions(9, launcher, this@BatteryOptimizationHelper).invoke()
        }
    }
}
