/*
 * Renders every kind of settings row from one shared PrefRow. Each public member runs its body
 * through composer.call and reports changes through the callback it was given. Dialog rows (list
 * and time) keep an open flag in remembered state, and toggle rows keep a local copy of their
 * value. Disabled rows ignore clicks and may dim. listEntries pairs the two arrays by position,
 * stops at the shorter one, and throws NumberFormatException for a value that is not a whole
 * number.
 */
package app.ui1

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.autostart.SettingsActions
import app.compose.call
import app.ui2.ActionItem
import app.ui2.PrefsScope
import app.ui2.SwitchRowContent
import app.ui2.ToggleAction
import kotlinx.coroutines.flow.StateFlow

/**
 * Base of the settings screen: one member per kind of preference row. The screen's rows call them
 * in compiled form, with the composer and its change flags last; each draws its row with that
 * composer.
 */
open class TextPrefRenderer {

    /** The screen's list; [content] adds its items and groups. */
    fun PrefList(content: (PrefsScope) -> Unit, composer: Composer, changed: Int) = composer.call {
        // content gets a PrefsScope wrapping this LazyListScope, so rows are added through that
        // scope.
        LazyColumn(Modifier.fillMaxSize()) { content(PrefsScope(this)) }
    }

    /** Checkbox row: a click on the row or on the box flips the value and hands it to [onChange]. */
    fun CheckboxPref(item: ActionItem, checked: Boolean, onChange: (Boolean) -> Unit, composer: Composer, changed: Int) =
        composer.call { ToggleRow(0, item, checked, onChange) }

    /** Switch row, for a group's on/off; otherwise as [CheckboxPref]. */
    fun SwitchPref(item: ActionItem, checked: Boolean, onChange: (Boolean) -> Unit, composer: Composer, changed: Int) =
        composer.call { ToggleRow(1, item, checked, onChange) }

    /**
     * List row: shows the label of the stored value; a click runs the item's own click, then offers
     * the entries, and the one picked goes to [onChange].
     */
    fun ListPref(
        item: ActionItem,
        state: StateFlow<Int>,
        entries: Map<Int, String>,
        onChange: (Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.call {
        // Collected, so the summary and the radio marks follow the stored value as it changes.
        val value by state.collectAsState()
        // Held with remember, so it lasts only while this row stays in the composition.
        var open by remember { mutableStateOf(false) }
        // The item's own onClick runs before the dialog opens, and neither happens while the item
        // is disabled. A stored value with no entry gives a null summary, which hides the summary
        // line.
        PrefRow(item, { runAction(item) { item.onClick(); open = true } }, entries[value])
        if (open) {
            AlertDialog(
                onDismissRequest = { open = false },
                confirmButton = { TextButton({ open = false }) { Text(stringResource(android.R.string.cancel)) } },
                title = { Text(item.title) },
                text = {
                    Column {
                        // Entries appear in map order. From listEntries this is the array order,
                        // since toMap keeps insertion order; a repeated value keeps its first
                        // position but takes the label of its last occurrence.
                        entries.forEach { (key, label) ->
                            Row(
                                Modifier.fillMaxWidth().clickable { open = false; onChange(key) },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // With onClick null, the whole row takes the tap; picking an entry
                                // closes the dialog first and then reports its key.
                                RadioButton(selected = key == value, onClick = null)
                                Text(label)
                            }
                        }
                    }
                },
            )
        }
    }

    /** The minutes list is drawn like the other list row. */
    fun MinutesPref(
        item: ActionItem,
        state: StateFlow<Int>,
        entries: Map<Int, String>,
        onChange: (Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) = ListPref(item, state, entries, onChange, composer, changed)

    /** Slider row: the value goes to [onChange] when the finger lifts. */
    fun SliderPref(
        item: ActionItem,
        value: Int,
        valueRange: ClosedFloatingPointRange<Float>,
        steps: Int,
        onChange: (Float) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.call {
        // Keyed on value, so a new stored value resets the thumb; in between, the thumb follows
        // the finger without reporting anything.
        var position by remember(value) { mutableFloatStateOf(value.toFloat()) }
        PrefRow(item, null) {
            // Example: a range of 1f..10f with 8 steps gives ten stops, 1 to 10. onChange receives
            // the float position, and any rounding is left to the receiver.
            Slider(
                value = position,
                onValueChange = { position = it },
                enabled = item.enabled,
                valueRange = valueRange,
                steps = steps,
                onValueChangeFinished = { onChange(position) },
            )
        }
    }

    /** Plain row: a click runs the item's click with the click sound. */
    fun PlainPref(item: ActionItem, composer: Composer, changed: Int) = composer.call {
        // Read during composition, since LocalContext can't be read inside a click handler.
        val context = LocalContext.current
        // The clickable follows item.enabled, so a disabled plain row never reaches this action.
        PrefRow(item, SettingsActions(13, item, context))
    }

    /** Time row: a click opens the time picker, and the time confirmed goes to [onTimeSelected]. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun TimePref(item: ActionItem, state: TimePickerState, onTimeSelected: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.call {
            var open by remember { mutableStateOf(false) }
            // Opening goes through runAction, so a disabled row never shows the picker.
            PrefRow(item, { runAction(item) { open = true } })
            if (open) {
                // The picker keeps the state it opened with, though the row is drawn again with a
                // new one while the hands move.
                val picked = remember { state }
                // Confirming passes onTimeSelected and the picked state to SettingsActions and
                // then closes; dismissing or cancelling closes without reporting anything.
                AlertDialog(
                    onDismissRequest = { open = false },
                    confirmButton = {
                        TextButton({ SettingsActions(14, onTimeSelected, picked)(); open = false }) {
                            Text(stringResource(android.R.string.ok))
                        }
                    },
                    dismissButton = {
                        TextButton({ open = false }) { Text(stringResource(android.R.string.cancel)) }
                    },
                    text = { TimePicker(picked) },
                )
            }
        }

    /** Runs a row's action, unless the row is disabled. */
    fun runAction(item: ActionItem, action: () -> Unit) {
        // A disabled row drops the action silently; nothing queues it for later.
        if (item.enabled) {
            action()
        }
    }

    @Composable
    private fun ToggleRow(mode: Int, item: ActionItem, checked: Boolean, onChange: (Boolean) -> Unit) {
        // The row keeps its own state so the mark flips at once; a new stored value replaces it.
        val state = remember(checked) { mutableStateOf(checked) }
        // ToggleAction and SwitchRowContent serve both kinds of row and get the mode, 0 from
        // CheckboxPref and 1 from SwitchPref. The row click and the trailing control share the one
        // state.
        PrefRow(item, ToggleAction(mode, state, onChange, this, item), trailing = {
            SwitchRowContent(mode, state, onChange, this, item)()
        })
    }

    @Composable
    private fun PrefRow(
        item: ActionItem,
        onClick: (() -> Any?)?,
        summary: String? = item.summary,
        trailing: (@Composable () -> Unit)? = null,
        below: (@Composable () -> Unit)? = null,
    ) {
        // Example: a disabled item with darkenOnDisable draws its title and summary at alpha 0.38.
        // A disabled item without it stays at full alpha but still ignores clicks.
        val alpha = if (!item.enabled && item.darkenOnDisable) 0.38f else 1f
        // A null onClick leaves the row with no clickable at all, so it gives no press feedback.
        ListItem(
            headlineContent = { Text(item.title, Modifier.alpha(alpha)) },
            modifier = if (onClick == null) Modifier else Modifier.clickable(item.enabled) { onClick() },
            supportingContent = if (summary == null && below == null) null else {
                {
                    // The supporting slot is left out entirely, not drawn empty, when there is
                    // neither a summary nor an inline control.
                    Column {
                        summary?.let { Text(it, Modifier.alpha(alpha)) }
                        // The inline control sits under the summary and is never dimmed; alpha
                        // applies only to the texts.
                        below?.invoke()
                    }
                }
            },
            trailingContent = trailing,
        )
    }
}

/** The entries of a list row: each whole number of [valuesRes] with its label from [labelsRes]. */
fun listEntries(context: Context, @ArrayRes labelsRes: Int, @ArrayRes valuesRes: Int): Map<Int, String> =
    context.resources.getStringArray(valuesRes).map { it.toInt() }
        .zip(context.resources.getStringArray(labelsRes))
        .toMap()
