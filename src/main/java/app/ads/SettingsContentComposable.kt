/*
 * Builds the ad-consent settings content as a two-argument composable lambda with two variants
 * chosen by caseId. Case 0 draws a button whose click runs a remembered ToggleStateAction over the
 * two captured states. Any other caseId lays out a column holding a status text chosen from
 * stateA. Only when stateA is false, the column also holds a full-width toggleable row with a
 * label and a switch bound to stateB. Both variants skip their body when the change mask and the
 * composer allow it.
 */
@file:OptIn(InternalComposeApi::class)

package app.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads2.ButtonLambda
import app.compose.call
import com.candypot.sleepremote.R
import kotlin.jvm.internal.Lambda
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowScopeImpl
import material.ButtonComposables
import material.StateSetter
import material.TextComposables
import material.ToggleComposables
import measure.Materializers
import node.NodeSetters

/**
 * stateA holds the consent status, with true, false and null shown as granted, denied and unknown.
 * stateB holds the toggle value and must be non-null whenever the row is drawn.
 */
class SettingsContentComposable(
    val stateA: MutableState<Boolean?>,
    val stateB: MutableState<Boolean?>,
    val caseId: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                // Masking with 11 keeps bits 0, 1 and 3. Only a result of 2 together with
                // composer.skipping returning true replaces the body with composer.skipToGroupEnd().
                if (((p2 as Number).toInt() and 11) != 2 || !composer.skipping) {
                    // This group key gives the remembered action its own slot, which
                    // rememberedValue reads back on each recomposition.
                    composer.startReplaceGroup(1053975179)
                    val changed = composer.changed(stateA)
                    var rememberedValue = composer.rememberedValue()
                    // The action is rebuilt when composer.changed(stateA) is true or nothing was stored
                    // yet.
                    if (changed || rememberedValue == Composer.Empty) {
                        // stateB is passed as primaryState and stateA as secondaryState, with
                        // caseId 1. A click therefore turns a null stateB into false; otherwise it
                        // clears stateB and sets stateA to false.
                        rememberedValue = ToggleStateAction(stateB, stateA, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    composer.endReplaceGroup()
                    ButtonComposables.button((rememberedValue as () -> Any?), null, false, null, null, null, null, null, null, ButtonLambda, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) != 2 || !composer.skipping) {
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    // The column uses Arrangement.Top and Alignment.Start, so its children stack
                    // from the top, aligned to the start edge.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = NodeSetters.factory
                    val content = Materializers.materializerOf(modifier)
                    // The applier result is computed once and reused for the row node below, since
                    // both nodes are emitted through this same composer.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting, on the first
                    // composition of this spot. Otherwise the existing node is reused, and only
                    // the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<Any>(composer).set(columnPolicy, NodeSetters.setMeasurePolicy)
                    Updater<Any>(composer).set(localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only when inserting or the stored value differs
                    // from it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        androidx.work.a_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.work.a_2.z(0, content, SkippableUpdater(composer), composer, 2058660585)
                    // The 16 dp bottom padding separates the status text from the toggle row under
                    // it.
                    val paddedModifier = modifier.padding(bottom = 16.dp)
                    // stateA is read once, so the string chosen matches the value seen in this
                    // composition. Reading it inside composition also makes this content recompose
                    // when stateA changes.
                    val state = stateA.value
                    TextComposables.text(composer.call {
                        stringResource(
                            when (state) {
                                true -> R.string.consent_status_granted
                                false -> R.string.consent_status_denied
                                null -> R.string.consent_status_unknown
                            },
                        )
                    }, paddedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                    // This group surrounds the optional row, so the slot layout stays aligned
                    // whether or not the row is present.
                    composer.startReplaceGroup(-1274003708)
                    if (stateA.value == false) {
                        // This cast throws if stateB is still null while stateA is false. stateB
                        // must therefore hold a value before consent is shown as denied.
                        val booleanState = stateB.value as Boolean
                        composer.startReplaceGroup(-1273999049)
                        var rememberedValue = composer.rememberedValue()
                        // Unlike the button action, this setter is remembered with no change
                        // check. It is built once and keeps the first stateB it captured.
                        if (rememberedValue == Composer.Empty) {
                            rememberedValue = StateSetter(stateB, 2)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        composer.endReplaceGroup()
                        // toggleable makes the whole row respond to taps, and each tap passes the
                        // negation of booleanState to the remembered setter.
                        val toggleModifier = Modifier.toggleable(booleanState, onValueChange = rememberedValue as (Boolean) -> Unit)
                        val fill = Modifier.fillMaxWidth()
                        // The fill element is applied after the toggle behaviour.
                        val rowModifier = toggleModifier.then(fill)
                        composer.startReplaceableGroup(693286680)
                        // The row repeats the column's node setup. Its measure policy places
                        // children from the start edge and aligns them to the top.
                        val rowPolicy = RowPolicies.measurePolicy(Arrangement.Start, Alignment.Top, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val rowContent = Materializers.materializerOf(rowModifier)
                        if (!hasApplier) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<Any>(composer).set(rowPolicy, NodeSetters.setMeasurePolicy)
                        Updater<Any>(composer).set(rowLocalMap, NodeSetters.setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            androidx.work.a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        androidx.work.a_2.z(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
                        // The label takes the remaining row width through weight, so the toggle
                        // keeps its own size. The end padding is 8 dp.
                        val labelModifier = with(RowScopeImpl.instance) { Modifier.weight(1f) }.padding(end = 8.dp)
                        TextComposables.text(
                            composer.call { stringResource(R.string.consent_status_label) }, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068,
                        )
                        ToggleComposables.toggle(stateB.value as Boolean, null, null, false, null, null, composer, 0x30, 0x3C)
                        androidx.work.a_2.D(composer, false, true, false, false)
                    }
                    androidx.work.a_2.D(composer, false, false, true, false)
                    // Ends the column's outer group (-483455358), opened before its node, so group
                    // nesting stays balanced.
                    composer.endReplaceableGroup()
                } else {
                    // Skipping leaves the previously emitted column, status text and row as they
                    // were.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

}
