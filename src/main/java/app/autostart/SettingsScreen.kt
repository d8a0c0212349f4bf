/*
 * Builds the settings screen as Compose content: Content hands PrefsScreenContent index 0 to
 * PrefList, and each row function in the companion renders one preference through a
 * TextPrefRenderer method such as CheckboxPref, SwitchPref, ListPref, SliderPref, TimePref,
 * MinutesPref or PlainPref. Each row with a stored value reads it from
 * context.settingsViewModel.settings. Most rows report edits through a SettingChangeListener that
 * carries a coroutine scope bound to the composition and an integer index naming the setting.
 * Every row brackets its work in startRestartGroup and endRestartGroup, and rows that branch on a
 * flag open one of two replace groups so the composer can tell the branches apart.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.autostart

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import app.compose.call
import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.R
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.ui1.TextPrefRenderer
import app.ui1.listEntries
import app.ui2.ActionItem
import app.ui2.SettingsContent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import timer.SleepTimer

/**
 * Each row function builds an ActionItem and passes it to a screen method together with a handler or
 * callback. When composer.endRestartGroup() returns a scope, it then attaches a restart lambda carrying the
 * same arguments.
 */
class SettingsScreen(mainActivity: MainActivity) : TextPrefRenderer()
{
    /**
     * Activity that the rows reach through screen.context to read settingsViewModel.settings, show
     * the policy alert and look up strings with getString outside composition.
     */
    @JvmField
    val context: MainActivity = mainActivity

    /**
     * LaunchActionProvider index 2 gives the entries. The music-app and YouTube rows use indices 0
     * and 1.
     */
    @JvmField
    val entries: Lazy<SettingsContent> = lazy { LaunchActionProvider(this, 2)() as SettingsContent }

    /**
     * Composes the whole list by handing PrefsScreenContent index 0 to PrefList; changed is not
     * read while composing and is only carried into the restart lambda.
     */
    fun Content(changed: Int, composer: Composer)
    {
        // Opens the restart group that endRestartGroup closes below. Every row function keeps the
        // same start-then-end pairing with no early return in between, and breaking that pairing
        // would leave the composer's groups unbalanced.
        composer.startRestartGroup(-304749669)
        PrefList(PrefsScreenContent(this, 0), composer, 64)
        // When no scope is returned, no restart lambda is attached. ContentRecomposer index 0 belongs
        // to Content, and 1 and 2 to the music-app and YouTube rows.
        val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
        if (restartScope != null)
        {
            restartScope.updateScope(ContentRecomposer(this, changed, 0))
        }
    }

    /**
     * Row functions are static and take the screen as their first argument. Listener and restart
     * indices match per row, for example 2 and 2 in RingerModeRow and 10 and 10 in
     * VibrationFeedbackRow. LaunchTimerSwitchRow and the two rows that use ToggleRowContent do not
     * follow this. LaunchTimerSwitchRow's restart index 5 is the same number that ShakeSwitchRow
     * passes to SettingChangeListener.
     */
    companion object
    {
        @JvmStatic
        fun RingerModeRow(screen: SettingsScreen, enabled: Boolean, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(-208587910)
            // On the first composition the slot holds Composer.Empty, so a scope bound to this
            // composition is created from EmptyCoroutineContext. On later passes the remembered
            // object is reused, and in either case the CoroutineScope is taken from it. Every row
            // that builds a SettingChangeListener gets its scope this way.
            val cached = composer.rememberedValue()
            val empty = Composer.Empty
            val scope: CoroutineScope =
                ((if (cached === empty) androidx.work.a_2.p(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as N.x_2).n
            // The dialog flag is remembered inside its own replace group. It starts as false and
            // is created only while the slot is still empty, so it keeps its value across
            // recompositions of this row.
            composer.startReplaceGroup(-1197746480)
            var dialogState = composer.rememberedValue()
            if (dialogState === empty)
            {
                dialogState = mutableStateOf(false)
                composer.updateRememberedValue(dialogState)
            }
            val showDialog = dialogState as MutableState<Boolean>
            composer.endReplaceGroup()
            // SettingsActions kind 0 and the call below share the same showDialog flag.
            val item = ActionItem(
                composer.call { stringResource(R.string.title_changeRingerMode) }, enabled = enabled, darkenOnDisable = true,
                onClick = SettingsActions(0, screen, showDialog)
            )
            val activity = screen.context
            // ListPref receives the changeRingerMode holder itself rather than a snapshot of its
            // value, unlike the checkbox rows. Its choices are built from the ringer_mode labels
            // and values arrays, and edits go to SettingChangeListener index 2.
            screen.ListPref(
                item, activity.settingsViewModel.settings.changeRingerMode, listEntries(activity, R.array.ringer_mode_labels, R.array.ringer_mode_values),
                SettingChangeListener(scope, screen, 2), composer, 33344
            )
            // Composed after ListPref on every pass, not only when the flag is true; the alert
            // call is given the flag and the dnd_access_message text and decides from them.
            composer.call { activity.permissionHelper.value.showPolicyAlert(showDialog, R.string.dnd_access_message) }
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                // Each row passes its own distinct index to SettingDispatcher, from 0 to 10.
                restartScope.updateScope(SettingDispatcher(screen, enabled, changed, 2))
            }
        }

        @JvmStatic
        fun ControllerModeRow(screen: SettingsScreen, enabled: Boolean, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(-782070357)
            val cached = composer.rememberedValue()
            val scope: CoroutineScope =
                ((if (cached === Composer.Empty) androidx.work.a_2.p(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as N.x_2).n
            // Title and summary both resolve through composer.call. controllerMode.value is read
            // once for this composition and passed as the checked state, and toggles go to
            // listener index 3.
            screen.CheckboxPref(
                ActionItem(
                    composer.call { stringResource(R.string.title_controllerMode) }, composer.call { stringResource(R.string.summary_controllerMode) }, enabled,
                    darkenOnDisable = true
                ),
                screen.context.settingsViewModel.settings.controllerMode.value, SettingChangeListener(scope, screen, 3), composer, 4096
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(SettingDispatcher(screen, enabled, changed, 3))
            }
        }

        @JvmStatic
        fun BatterySaveTimerRow(screen: SettingsScreen, enabled: Boolean, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(-1821743028)
            val cached = composer.rememberedValue()
            val scope: CoroutineScope =
                ((if (cached === Composer.Empty) androidx.work.a_2.p(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as N.x_2).n
            // Same layout as ControllerModeRow, with the battery-save strings, the value of
            // enableBatterySaveTimer and listener index 4.
            screen.CheckboxPref(
                ActionItem(
                    composer.call { stringResource(R.string.title_enableBatterySaveTimer) }, composer.call { stringResource(R.string.summary_enableBatterySaveTimer) }, enabled,
                    darkenOnDisable = true
                ),
                screen.context.settingsViewModel.settings.enableBatterySaveTimer.value, SettingChangeListener(scope, screen, 4), composer, 4096
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(SettingDispatcher(screen, enabled, changed, 4))
            }
        }

        @JvmStatic
        fun LaunchTimerSwitchRow(screen: SettingsScreen, checked: Boolean, composer: Composer, changed: Int)
        {
            // This row builds no coroutine scope; its switch handler is PrefsScreenContent index 1
            // rather than a SettingChangeListener.
            composer.startRestartGroup(1451251671)
            val title = composer.call { stringResource(R.string.title_enableLaunchTimer) }
            val summary: String
            // With the launch timer off, a fixed string is shown and the stored time is not read at all.
            if (!checked)
            {
                // Each branch opens a replace group with its own key. The single endReplaceGroup
                // after the if/else closes whichever group was opened, so toggling checked swaps
                // one group for the other.
                composer.startReplaceGroup(-596439613)
                summary = composer.call { stringResource(R.string.summary_enableLaunchTimer_off) }
            }
            else
            {
                composer.startReplaceGroup(-1309691764)
                val activity = screen.context
                // collectAsState subscribes this branch to launchTimerTime, so saving a new time
                // recomposes the row while the switch is on.
                val value = composer.call { activity.settingsViewModel.settings.launchTimerTime.collectAsState() }.value
                val timeInMillis = SleepTimer.timeToCalendar(value).timeInMillis
                // These strings come from activity.getString rather than stringResource.
                // summary_enableLaunchTimer_on is then used as a String.format pattern with one
                // argument: the stored time, formatted with the settings_time_format pattern in
                // the default locale.
                val string = activity.getString(R.string.summary_enableLaunchTimer_on)
                val format = activity.getString(R.string.settings_time_format)
                val locale = Locale.getDefault()
                summary = String.format(string, SimpleDateFormat(format, locale).format(timeInMillis))
            }
            composer.endReplaceGroup()
            // The flag word keeps 0x1000 and moves bits 1 to 3 of changed up to bits 4 to 6,
            // dropping the rest. For example, changed 6 gives 0x30, so 0x1030 is passed. The
            // ActionItem gets no enabled or active argument, so those fall back to its defaults.
            screen.SwitchPref(
                ActionItem(title, summary, darkenOnDisable = true), checked,
                PrefsScreenContent(screen, 1), composer, 0x1000 or ((changed shl 3) and 0x70)
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                // The restart lambda carries checked in the boolean slot that the other
                // SettingDispatcher rows fill with enabled.
                restartScope.updateScope(SettingDispatcher(screen, checked, changed, 5))
            }
        }

        @JvmStatic
        fun ShakeSwitchRow(
            screen: SettingsScreen,
            checked: Boolean,
            active: Boolean,
            composer: Composer,
            changed: Int
        )
        {
            composer.startRestartGroup(1812107655)
            // The scope is obtained as in the other rows and feeds SettingChangeListener index 5,
            // the same number that LaunchTimerSwitchRow uses for its SettingDispatcher.
            val cached = composer.rememberedValue()
            val scope: CoroutineScope =
                ((if (cached === Composer.Empty) androidx.work.a_2.p(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as N.x_2).n
            // This uses the same shift as LaunchTimerSwitchRow: changed 2 gives 0x10, so the flags become
            // 0x1010.
            screen.SwitchPref(
                ActionItem(
                    composer.call { stringResource(R.string.title_enableShake) }, composer.call { stringResource(R.string.summary_enableShake) },
                    active = active, darkenOnDisable = true
                ),
                checked, SettingChangeListener(scope, screen, 5), composer,
                0x1000 or ((changed shl 3) and 0x70)
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                // ToggleRowContent index 0 carries checked and then active, matching this
                // function's parameter order. SleepTimerSwitchRow uses index 1 and its own order,
                // active and then checked.
                restartScope.updateScope(ToggleRowContent(screen, checked, active, changed, 0))
            }
        }

        @JvmStatic
        fun SleepTimerSwitchRow(
            screen: SettingsScreen,
            active: Boolean,
            checked: Boolean,
            composer: Composer,
            changed: Int
        )
        {
            // Like LaunchTimerSwitchRow, this row builds no coroutine scope; switch changes go to
            // PrefsScreenContent index 2.
            composer.startRestartGroup(474827997)
            val title = composer.call { stringResource(R.string.title_enableSleepTimer) }
            val summary: String
            // With the sleep timer off, a fixed string replaces the computed end time.
            if (checked)
            {
                composer.startReplaceGroup(-748312252)
                val pattern = composer.call { stringResource(R.string.settings_time_format) }
                val locale = Locale.getDefault()
                val formatter: Format = SimpleDateFormat(pattern, locale)
                // The end time is measured from the moment this group composes and changes only
                // when it recomposes. With 30 stored minutes, 30 × 60000 = 1,800,000 ms is added
                // to now. toLong() comes before the multiply, so the product is a Long; as an Int
                // it would overflow above 35,791 minutes.
                val currentTimeMillis = System.currentTimeMillis()
                // The stored value is in minutes.
                val endTime = formatter.format(
                    composer.call { screen.context.settingsViewModel.settings.sleepTimerTime.collectAsState() }.value.toLong() * 60000L
                        + currentTimeMillis
                )
                // summary_enableSleepTimer_on takes the formatted end time as its format argument.
                // The time pattern here came through stringResource, whereas LaunchTimerSwitchRow
                // reads the same pattern with getString.
                summary = o3.a_2.K(composer).getString(R.string.summary_enableSleepTimer_on, endTime)
            }
            else
            {
                composer.startReplaceGroup(-748303421)
                summary = composer.call { stringResource(R.string.summary_enableSleepTimer_off) }
            }
            composer.endReplaceGroup()
            // Unlike the other SwitchPref calls, changed is masked with 0x70 without a shift. For example,
            // changed 0x35 gives 0x1030.
            screen.SwitchPref(
                ActionItem(title, summary, active = active, darkenOnDisable = true), checked,
                PrefsScreenContent(screen, 2), composer, 0x1000 or (changed and 0x70)
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(ToggleRowContent(screen, active, checked, changed, 1))
            }
        }

        @JvmStatic
        fun LaunchMusicRow(screen: SettingsScreen, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(-2132788814)
            // A plain row with no enabled flag, no value and no scope. Clicking it runs
            // LaunchActionProvider index 0.
            screen.PlainPref(
                ActionItem(
                    composer.call { stringResource(R.string.title_launchMusic) }, composer.call { stringResource(R.string.summary_launchApps) },
                    onClick = LaunchActionProvider(screen, 0)
                ),
                composer, 64
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(ContentRecomposer(screen, changed, 1))
            }
        }

        @JvmStatic
        fun LaunchTimerTimeRow(screen: SettingsScreen, enabled: Boolean, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(1167294951)
            val cached = composer.rememberedValue()
            val scope: CoroutineScope =
                ((if (cached === Composer.Empty) androidx.work.a_2.p(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as N.x_2).n
            // collectAsState recomposes this row whenever launchTimerTime changes. The value is
            // turned into a Calendar to read HOUR_OF_DAY (0 to 23) and MINUTE.
            val value = composer.call { screen.context.settingsViewModel.settings.launchTimerTime.collectAsState() }.value
            val calendar: Calendar = SleepTimer.timeToCalendar(value)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            // The picker runs in 24-hour mode. It is constructed each time this group composes,
            // seeded from the stored hour and minute.
            val pickerState = TimePickerState(hour, minute, true)
            val title = composer.call { stringResource(R.string.title_launchTimerTime) }
            val pattern = composer.call { stringResource(R.string.settings_time_format) }
            val locale = Locale.getDefault()
            val formatter: Format = SimpleDateFormat(pattern, locale)
            // The description is formatted from a string rebuilt from pickerState and parsed again, not
            // from calendar directly.
            val time = "${pickerState.hour}:${pickerState.minute}"
            // The rebuilt string is not zero-padded: hour 7 and minute 5 give "7:5", and that is
            // what timeToCalendar receives before settings_time_format formats the result.
            val description = formatter.format(SleepTimer.timeToCalendar(time).timeInMillis)
            // Edits from the picker go to SettingChangeListener index 6 through the scope built
            // above.
            screen.TimePref(
                ActionItem(title, description, enabled, darkenOnDisable = true), pickerState,
                SettingChangeListener(scope, screen, 6), composer, 4096
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(SettingDispatcher(screen, enabled, changed, 6))
            }
        }

        @JvmStatic
        fun LaunchYoutubeRow(screen: SettingsScreen, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(-1616803918)
            // Title only, with no summary or enabled flag. Clicking it runs LaunchActionProvider
            // index 1, the same provider class that the entries field uses with index 2.
            screen.PlainPref(
                ActionItem(
                    composer.call { stringResource(R.string.title_launchYoutube) },
                    onClick = LaunchActionProvider(screen, 1)
                ),
                composer, 64
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(ContentRecomposer(screen, changed, 2))
            }
        }

        @JvmStatic
        fun NotifyLaunchTimerRow(screen: SettingsScreen, enabled: Boolean, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(585540624)
            val cached = composer.rememberedValue()
            val scope: CoroutineScope =
                ((if (cached === Composer.Empty) androidx.work.a_2.p(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as N.x_2).n
            // Checkbox with a title only. Its checked state is notifyLaunchTimerTime.value as read
            // during this composition, and changes go to listener index 7.
            screen.CheckboxPref(
                ActionItem(composer.call { stringResource(R.string.title_notifyLaunchTimerTime) }, enabled = enabled, darkenOnDisable = true),
                screen.context.settingsViewModel.settings.notifyLaunchTimerTime.value, SettingChangeListener(scope, screen, 7), composer, 4096
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(SettingDispatcher(screen, enabled, changed, 7))
            }
        }

        @JvmStatic
        fun ShakeSensitivityRow(screen: SettingsScreen, enabled: Boolean, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(1090504593)
            val cached = composer.rememberedValue()
            val scope: CoroutineScope =
                ((if (cached === Composer.Empty) androidx.work.a_2.p(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as N.x_2).n
            // The slider value is shakeSensitivity.value, bounded to 1.0 to 10.0. This is the only
            // row taking enabled whose ActionItem leaves darkenOnDisable unset, so that falls back
            // to ActionItem's default. Changes go to listener index 8.
            screen.SliderPref(
                ActionItem(composer.call { stringResource(R.string.title_shakeSensitivity) }, enabled = enabled),
                screen.context.settingsViewModel.settings.shakeSensitivity.value, 1.0f..10.0f, 8,
                SettingChangeListener(scope, screen, 8), composer, 16780288
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(SettingDispatcher(screen, enabled, changed, 8))
            }
        }

        @JvmStatic
        fun SleepTimerTimeRow(screen: SettingsScreen, enabled: Boolean, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(247011055)
            val cached = composer.rememberedValue()
            val scope: CoroutineScope =
                ((if (cached === Composer.Empty) androidx.work.a_2.p(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as N.x_2).n
            val item = ActionItem(composer.call { stringResource(R.string.title_sleepTimerTime) }, enabled = enabled, darkenOnDisable = true)
            val activity = screen.context
            // MinutesPref gets the sleepTimerTime flow itself, the same MutableStateFlow that
            // SleepTimerSaver updates, together with entries from the sleep_timer labels and
            // values arrays. Changes go to listener index 9.
            screen.MinutesPref(
                item, activity.settingsViewModel.settings.sleepTimerTime, listEntries(activity, R.array.sleep_timer_labels, R.array.sleep_timer_values),
                SettingChangeListener(scope, screen, 9), composer, 33344
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(SettingDispatcher(screen, enabled, changed, 9))
            }
        }

        @JvmStatic
        fun VibrationFeedbackRow(screen: SettingsScreen, enabled: Boolean, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(252649583)
            val cached = composer.rememberedValue()
            val scope: CoroutineScope =
                ((if (cached === Composer.Empty) androidx.work.a_2.p(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as N.x_2).n
            // vibrationFeedback is a MutableStateFlow, and reading .value here does not subscribe
            // the group to it. The checkbox shows what the flow held when this group last
            // composed, and changes go to listener index 10.
            screen.CheckboxPref(
                ActionItem(composer.call { stringResource(R.string.title_vibrationFeedback) }, enabled = enabled, darkenOnDisable = true),
                screen.context.settingsViewModel.settings.vibrationFeedback.value, SettingChangeListener(scope, screen, 10), composer, 4096
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(SettingDispatcher(screen, enabled, changed, 10))
            }
        }

        @JvmStatic
        fun getEntries(screen: SettingsScreen): SettingsContent
        {
            // The first read runs the lazy initializer, which calls LaunchActionProvider index 2
            // once and casts the result to SettingsContent. Later reads return that same object.
            return screen.entries.value
        }

        @JvmStatic
        fun AutoStartLaunchTimerRow(screen: SettingsScreen, enabled: Boolean, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(1331722795)
            val cached = composer.rememberedValue()
            val scope: CoroutineScope =
                ((if (cached === Composer.Empty) androidx.work.a_2.p(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as N.x_2).n
            // Uses index 0 for both its SettingChangeListener and its SettingDispatcher.
            screen.CheckboxPref(
                ActionItem(composer.call { stringResource(R.string.title_autoStartLaunchTimer) }, enabled = enabled, darkenOnDisable = true),
                screen.context.settingsViewModel.settings.autoStartLaunchTimer.value, SettingChangeListener(scope, screen, 0), composer, 4096
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(SettingDispatcher(screen, enabled, changed, 0))
            }
        }

        @JvmStatic
        fun AutoStartSleepTimerRow(screen: SettingsScreen, enabled: Boolean, composer: Composer, changed: Int)
        {
            composer.startRestartGroup(-1890681115)
            val cached = composer.rememberedValue()
            val scope: CoroutineScope =
                ((if (cached === Composer.Empty) androidx.work.a_2.p(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as N.x_2).n
            // Uses index 1 for both its SettingChangeListener and its SettingDispatcher, right
            // after AutoStartLaunchTimerRow's 0.
            screen.CheckboxPref(
                ActionItem(composer.call { stringResource(R.string.title_autoStartSleepTimer) }, enabled = enabled, darkenOnDisable = true),
                screen.context.settingsViewModel.settings.autoStartSleepTimer.value, SettingChangeListener(scope, screen, 1), composer, 4096
            )
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null)
            {
                restartScope.updateScope(SettingDispatcher(screen, enabled, changed, 1))
            }
        }
    }
}
