/*
 * Turns a value from a settings control into a save. invoke casts the value to the type the chosen
 * setting expects and starts that setting's saver in a coroutine in the scope. It returns before
 * anything is stored. The screen passed in is handed unchanged to every saver.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.autostart

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves a changed setting value in [scope]; [settingId] selects the setting the value belongs to.
 */
class SettingChangeListener(
    private val scope: CoroutineScope,
    private val screen: SettingsScreen,
    private val settingId: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // A null value, or one of the wrong type, throws at the cast. Ids 2, 8 and 9 accept any
        // Number, and toInt truncates, so 2.7 becomes 2.
        when (settingId) {
            0 -> {
                val booleanValue = value as Boolean
                // launch returns at once. Two quick changes start separate coroutines, and nothing
                // here orders their writes.
                scope.launch { AutoStartLaunchTimer(screen, booleanValue)() }
            }
            1 -> {
                val booleanValue = value as Boolean
                scope.launch { AutoStartSleepTimer(screen, booleanValue)() }
            }
            2 -> {
                val intValue = (value as Number).toInt()
                scope.launch { RingerModeSaver(screen, intValue)() }
            }
            3 -> {
                val booleanValue = value as Boolean
                scope.launch { ControllerModeSaver(screen, booleanValue)() }
            }
            4 -> {
                val booleanValue = value as Boolean
                scope.launch { BatterySaveTimerSaver(screen, booleanValue)() }
            }
            5 -> {
                val booleanValue = value as Boolean
                scope.launch { ShakeEnabledSaver(screen, booleanValue)() }
            }
            6 -> {
                val state = value as TimePickerState
                scope.launch { LaunchTimerSaver(screen, state)() }
            }
            7 -> {
                val booleanValue = value as Boolean
                scope.launch { NotifyLaunchTimerSaver(screen, booleanValue)() }
            }
            8 -> {
                val floatValue = (value as Number).toFloat()
                scope.launch { ShakeSensitivitySaver(screen, floatValue)() }
            }
            9 -> {
                val intValue = (value as Number).toInt()
                // Unlike the other ids, the sleep timer and vibration savers are cast to suspend
                // blocks and passed straight to launch, not called inside a lambda.
                scope.launch(block = SleepTimerSaver(screen, intValue, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                val booleanValue = value as Boolean
                scope.launch(block = VibrationSaver(screen, booleanValue, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
