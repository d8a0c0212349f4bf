/*
 * Builds the settings rows that are not stored settings for MainActivity. Each method takes
 * changed flags and a composer and draws one row through PlainPref or CheckboxPref. Clicks are
 * handed to SettingsActions with an index, or to ToggleStateAction over resetAsked. resetAsked is
 * the only state the class holds; ResetEntry, ResetQuestion and the dialog buttons all read or
 * change that one flag. ThemeEntry shows as checked only when the stored theme equals "black", so
 * any other value reads as unchecked, and a toggle saves "black" or "light" in a coroutine on the
 * activity's lifecycleScope.
 */
package app.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.compose.call
import app.ui1.TextPrefRenderer
import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.R
import kotlinx.coroutines.launch

/**
 * The settings list's entries that are not stored settings: links, the consent form, the theme,
 * the language and the reset. Each draws one row in compiled form and runs its action on a click.
 */
class SettingsContent(@JvmField val activity: MainActivity) : TextPrefRenderer() {

    /** Whether the reset question is up. */
    private val resetAsked = mutableStateOf(false)

    /** The app's version; a click only sounds. */
    fun VersionEntry(changed: Int, composer: Composer) = PlainPref(
        ActionItem(
            composer.call { stringResource(R.string.title_version) },
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName,
        ),
        composer, changed,
    )

    /** Remove ads for 7 days: raises the trigger that offers the rewarded ad. */
    fun RemoveAdsEntry(changed: Int, composer: Composer) = PlainPref(
        ActionItem(composer.call { stringResource(R.string.rewarded_confirm) }, onClick = SettingsActions(this, 5)),
        composer, changed,
    )

    /** Black theme on or off. */
    fun ThemeEntry(changed: Int, composer: Composer) = CheckboxPref(
        ActionItem(composer.call { stringResource(R.string.title_theme) }),
        activity.settingsViewModel.settings.theme.value == "black",
        { black -> activity.lifecycleScope.launch { ThemePreferenceSaver(if (black) "black" else "light").save() } },
        composer, changed,
    )

    /** Reset settings; it asks first. */
    fun ResetEntry(changed: Int, composer: Composer) {
        // The row's click runs ToggleStateAction(resetAsked, 0). The dialog's cancel button and
        // its outside tap use kind 1 on the same state.
        PlainPref(ActionItem(composer.call { stringResource(R.string.title_resetSettings) }, onClick = ToggleStateAction(resetAsked, 0)), composer, changed)
        // The question is composed straight after the row by the same caller, so the dialog exists
        // only while this entry is composed.
        ResetQuestion(changed, composer)
    }

    /** The privacy policy page. */
    fun PrivacyPolicyEntry(changed: Int, composer: Composer) = PlainPref(
        ActionItem(composer.call { stringResource(R.string.title_privacyPolicy) }, onClick = SettingsActions(this, 4)),
        composer, changed,
    )

    /** The reset question: yes clears every setting, then the app starts again. */
    fun ResetQuestion(changed: Int, composer: Composer) = composer.call {
        // This reads Compose state, so a change to resetAsked recomposes the block: true shows the
        // dialog, and false removes it.
        if (resetAsked.value) {
            // Cancel, a tap outside and back all go through ToggleStateAction(resetAsked, 1). Only
            // the confirm button sets the flag directly.
            AlertDialog(
                onDismissRequest = { ToggleStateAction(resetAsked, 1)() },
                confirmButton = {
                    TextButton({
                        // The flag is cleared before the job starts, so the dialog closes at once
                        // and does not stay up while the refresh runs.
                        resetAsked.value = false
                        // The job runs in the activity's lifecycleScope, so it is cancelled if the
                        // activity is destroyed first. this@SettingsContent passes the owner of
                        // the entries, not the coroutine scope.
                        activity.lifecycleScope.launch { DelayedRefreshJob(this@SettingsContent).refresh() }
                    }) { Text(stringResource(android.R.string.ok)) }
                },
                dismissButton = {
                    TextButton({ ToggleStateAction(resetAsked, 1)() }) { Text(stringResource(android.R.string.cancel)) }
                },
                title = { Text(stringResource(R.string.title_resetSettings)) },
                text = { Text(stringResource(R.string.reset_message)) },
            )
        }
    }

    /** Share the app. */
    fun ShareEntry(changed: Int, composer: Composer) = PlainPref(
        ActionItem(composer.call { stringResource(R.string.title_share) }, onClick = SettingsActions(this, 6)),
        composer, changed,
    )

    /** The consent form, for while ads may not be requested. */
    fun PrivacyOptionsEntry(changed: Int, composer: Composer) = PlainPref(
        ActionItem(composer.call { stringResource(R.string.privacy_options) }, onClick = SettingsActions(this, 2)),
        composer, changed,
    )

    /** The developer's other apps. */
    fun MoreAppsEntry(changed: Int, composer: Composer) = PlainPref(
        ActionItem(composer.call { stringResource(R.string.title_moreApps) }, onClick = SettingsActions(this, 1)),
        composer, changed,
    )

    /** The system's language page for this app. */
    fun LanguageEntry(changed: Int, composer: Composer) = PlainPref(
        ActionItem(composer.call { stringResource(R.string.title_language) }, onClick = SettingsActions(this, 0)),
        composer, changed,
    )

    /** The developer's page. */
    fun DeveloperEntry(changed: Int, composer: Composer) = PlainPref(
        ActionItem(composer.call { stringResource(R.string.title_developer) }, onClick = SettingsActions(this, 3)),
        composer, changed,
    )
}
