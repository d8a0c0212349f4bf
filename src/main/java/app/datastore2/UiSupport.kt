/*
 * Gathers helpers under an abstract accepts/convert pair that subclasses implement for x0.h_2
 * items. bottomSheet and dialogContainer follow the Compose calling convention by hand: each opens
 * a restart group, folds per-parameter change and default flags into dirty masks, then either
 * skips or resolves defaults between startDefaults and endDefaults, makes its inner call only
 * while the MutableState or the collected StateFlow is true, and registers a restart holder
 * carrying its arguments. Standalone helpers cover a bottom toast dialog with an accessibility
 * announcement, channel cancellation, scroll constraint checks, a reflective emoji set lookup, a
 * data store delegate factory, a remembered scroll state and exception throwers.
 */
@file:OptIn(InternalComposeApi::class)

package app.datastore2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import L.U0_2
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.DialogProperties
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.lifecycle.lifecycleScope
import app.ads.AppBase
import app.compose.call
import app.utilities.BottomSheetRestart
import app.utilities.CancelButton
import app.utilities.ConfirmButton
import app.ui2.dismissDialogJob
import app.utilities.DialogContainerRestart
import app.utilities.DialogSurface
import app.utilities.DismissRequest
import app.utilities.SheetText
import app.utilities.SheetTitle
import app.utilities.Theme
import app.utilities.ToastViews
import com.candypot.sleepremote.R
import com.candypot.sleepremote.base.MainApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import y.r0_2
import y.v0

/**
 * Subclasses supply accepts and convert; the companion helpers use neither, so they are called
 * without any instance.
 */
abstract class UiSupport {

    abstract fun accepts(item: x0.h_2): Boolean

    abstract fun convert(item: x0.h_2): Any?

    companion object {

        /**
         * The app's dialog, an AlertDialog shown while visible or sheetState holds true. Source code
         * calls it with named arguments; defaults, the $default mask, marks every argument not given.
         */
        @JvmStatic
        fun bottomSheet(
            modifier: Modifier? = null,
            visible: MutableState<Boolean>? = null,
            sheetState: StateFlow<Boolean>? = null,
            centered: Boolean = false,
            title: String? = null,
            titleRes: Int? = null,
            content: (@Composable () -> Unit)? = null,
            dismissible: Boolean = false,
            onDismiss: (() -> Any?)? = null,
            text: String? = null,
            hidesOnConfirm: Boolean = true,
            confirmEnabled: Boolean = true,
            onCancel: (() -> Any?)? = null,
            cancelText: String? = null,
            onConfirm: (() -> Any?)? = null,
            properties: DialogProperties? = null,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            // dirty collects the first ten parameters in three-bit slots from bit 1 upward:
            // modifier 0xe, visible 0x70, sheetState 0x380, centered 0x1c00, title 0xe000,
            // titleRes 0x70000, content 0x380000, dismissible 0x1c00000, onDismiss 0xe000000, text
            // 0x70000000. Going by how the branches below fill them, a slot holds 2 (times its
            // shift) for unchanged, 4 for changed and 6 for defaulted.
            var dirty: Int
            var modifier = modifier
            var visible = visible
            var sheetState = sheetState
            var centered = centered
            var title = title
            var titleRes = titleRes
            var content = content
            var dismissible = dismissible
            var onDismiss = onDismiss
            var text = text
            var hidesOnConfirm = hidesOnConfirm
            var confirmEnabled = confirmEnabled
            var onCancel = onCancel
            var cancelText = cancelText
            var onConfirm = onConfirm
            var properties = properties
            // This start is paired with the endRestartGroup below, which every path reaches, the
            // skip included; the fixed key lets the slot table match this call on recomposition.
            composer.startRestartGroup(-1209434912)
            // Compose change and default bitmasks for the first group of parameters
            val modifierDefault = defaults and 1
            // A defaulted parameter is never probed, and when the caller's changed already fills
            // the slot, composer.changed is skipped and the caller's bits are kept. Example:
            // defaults 0, changed 0 and an unchanged modifier give dirty = 2; a changed one gives
            // 4.
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val visibleDefault = defaults and 2
            // Same rule shifted three bits: defaulted gives 0x30, changed 32 and unchanged 16.
            if (visibleDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.changed(visible)) 32 else 16
            }
            val sheetStateDefault = defaults and 4
            if (sheetStateDefault != 0) {
                // The sheetState slot is never probed, so the skip check below only allows
                // skipping when sheetState was defaulted (sheetStateDefault == 4).
                dirty = dirty or 0x80
            }
            val centeredDefault = defaults and 8
            if (centeredDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composer.changed(centered)) 2048 else 1024
            }
            val titleDefault = defaults and 0x10
            if (titleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or if (composer.changed(title)) 16384 else 8192
            }
            val titleResDefault = defaults and 0x20
            if (titleResDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or if (composer.changed(titleRes)) 131072 else 65536
            }
            val contentDefault = defaults and 0x40
            if (contentDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                // Lambda parameters go through changedInstance, which compares by reference, while
                // value parameters use changed.
                dirty = dirty or if (composer.changedInstance(content)) 1048576 else 524288
            }
            val dismissibleDefault = defaults and 0x80
            if (dismissibleDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or if (composer.changed(dismissible)) 8388608 else 4194304
            }
            val onDismissDefault = defaults and 0x100
            if (onDismissDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or if (composer.changedInstance(onDismiss)) 67108864 else 33554432
            }
            if ((changed and 0x70000000) == 0) {
                // text has no separate default branch: when defaults bit 0x200 is set, composer.changed
                // is not called and the slot gets 268435456.
                dirty = dirty or if ((defaults and 0x200) == 0 && composer.changed(text)) 536870912 else 268435456
            }
            // Bitmasks for the second group of parameters
            val hidesOnConfirmDefault = defaults and 0x400
            // dirty1 holds the last six parameters with the same layout, again from bit 1:
            // hidesOnConfirm 0xe, confirmEnabled 0x70, onCancel 0x380, cancelText 0x1c00,
            // onConfirm 0xe000, properties 0x70000.
            var dirty1: Int
            if (hidesOnConfirmDefault != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 0xe) == 0) {
                dirty1 = changed1 or if (composer.changed(hidesOnConfirm)) 4 else 2
            } else {
                dirty1 = changed1
            }
            val confirmEnabledDefault = defaults and 0x800
            if (confirmEnabledDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or if (composer.changed(confirmEnabled)) 32 else 16
            }
            val onCancelDefault = defaults and 0x1000
            if (onCancelDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x380) == 0) {
                dirty1 = dirty1 or if (composer.changedInstance(onCancel)) 256 else 128
            }
            // cancelText follows the pattern of text: with defaults bit 0x2000 set it is not
            // probed and its slot gets 1024.
            if ((changed1 and 0x1c00) == 0) {
                dirty1 = dirty1 or if ((defaults and 0x2000) == 0 && composer.changed(cancelText)) 2048 else 1024
            }
            val onConfirmDefault = defaults and 0x4000
            if (onConfirmDefault != 0) {
                dirty1 = dirty1 or 0x6000
            } else if ((changed1 and 0xe000) == 0) {
                // The condition is negated, so the outcome matches the other slots: 16384 when
                // composer.changedInstance returns true, 8192 otherwise.
                dirty1 = dirty1 or if (!composer.changedInstance(onConfirm)) 8192 else 16384
            }
            val propertiesDefault = defaults and 0x8000
            if (propertiesDefault != 0) {
                dirty1 = dirty1 or 0x30000
            } else if ((changed1 and 0x70000) == 0) {
                dirty1 = dirty1 or if (composer.changed(properties)) 131072 else 65536
            }
            // 306783378 is 0x12492492 and 74898 is 0x12492. Every slot kept by the masks must hold
            // exactly this pattern, sheetState must be defaulted, and composer.skipping must be
            // true before the body is skipped.
            if (sheetStateDefault == 4 && (0x5b6db6db and dirty) == 306783378 && (0x5b6db and dirty1) == 74898 && composer.skipping) {
                // The masks keep bit 0 and the outer two bits of each slot, so a slot passes when
                // it holds 2 or 6 (6 masked by 0b1010 leaves 2) and fails when it holds 4 or 0;
                // bit 0 of dirty must also be clear.
                composer.skipToGroupEnd()
            } else {
                // Default expressions are resolved between startDefaults and endDefaults, which
                // the composer needs as a bracketed pair around this block.
                composer.startDefaults()
                // Filled only when sheetState is collected below; it stays null otherwise.
                var visibleState: State<Any?>? = null
                // When bit 0 of changed is set and composer.defaultsInvalid is false, no defaults are
                // recomputed. Only the text and cancelText slots are cleared, matching the other
                // branch.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x200) != 0) {
                        dirty = dirty and 0x70000000.inv()
                    }
                    if ((defaults and 0x2000) != 0) {
                        dirty1 = dirty1 and 0x1c00.inv()
                    }
                } else {
                    // This branch runs on a first composition or when defaults were invalidated.
                    // Most defaults equal the constants in the signature; modifier, text,
                    // cancelText and properties get new values here.
                    if (modifierDefault != 0) {
                        // The empty Modifier companion is used in place of a null modifier.
                        modifier = Modifier
                    }
                    if (visibleDefault != 0) {
                        visible = null
                    }
                    if (sheetStateDefault != 0) {
                        sheetState = null
                    }
                    if (centeredDefault != 0) {
                        centered = false
                    }
                    if (titleDefault != 0) {
                        title = null
                    }
                    if (titleResDefault != 0) {
                        titleRes = null
                    }
                    if (contentDefault != 0) {
                        content = null
                    }
                    if (dismissibleDefault != 0) {
                        dismissible = false
                    }
                    if (onDismissDefault != 0) {
                        onDismiss = null
                    }
                    if ((defaults and 0x200) != 0) {
                        // The platform OK string becomes the confirm label; its slot is cleared to
                        // 0 because the value was computed here rather than passed in, so it
                        // cannot count as unchanged.
                        text = composer.call { stringResource(android.R.string.ok) }
                        dirty = dirty and 0x70000000.inv()
                    }
                    if (hidesOnConfirmDefault != 0) {
                        hidesOnConfirm = true
                    }
                    if (confirmEnabledDefault != 0) {
                        confirmEnabled = true
                    }
                    if (onCancelDefault != 0) {
                        onCancel = null
                    }
                    if ((defaults and 0x2000) != 0) {
                        // Same as text: the platform Cancel string is used and cancelText's slot
                        // is cleared to 0.
                        cancelText = composer.call { stringResource(android.R.string.cancel) }
                        dirty1 = dirty1 and 0x1c00.inv()
                    }
                    if (onConfirmDefault != 0) {
                        onConfirm = null
                    }
                    if (propertiesDefault != 0) {
                        // Defaulted properties are rebuilt as DialogProperties() on every pass through
                        // this branch.
                        properties = DialogProperties()
                    }
                }
                composer.endDefaults()
                // The replace group brackets the conditional collectAsState, so compositions that
                // do and do not collect sheetState keep their slots apart.
                composer.startReplaceGroup(-1621460654)
                val isVisible: Boolean
                // visible takes precedence: when it holds true, sheetState is never collected.
                // Example: visible false with sheetState holding true collects it and shows the
                // dialog; both null give isVisible false, and nothing inside the if below runs.
                if (visible == null || !(visible.value as Boolean)) {
                    if (sheetState != null) {
                        visibleState = composer.call { sheetState.collectAsState() }
                    }
                    if (visibleState == null || !(visibleState.value as Boolean)) {
                        isVisible = false
                    } else {
                        isVisible = true
                    }
                } else {
                    isVisible = true
                }
                composer.endReplaceGroup()
                // The first mask moves modifier's slot to argument index 2: (0xe shl 6) = 0x380.
                // The second moves properties' slot to index 13: 0x70000 shr 6 = 0x1c00, slot 3 of
                // the second mask.
                if (isVisible) {
                    // Each of the four content lambdas is wrapped by composableLambda with its own
                    // fixed key and tracking enabled, so it keeps a separate group across
                    // recompositions.
                    L.o_2.a(
                        DismissRequest(onDismiss, dismissible, visible, sheetState, 0),
                        composableLambda(composer, -1113251277, true, ConfirmButton(onConfirm, modifier, confirmEnabled, hidesOnConfirm, visible, sheetState, text)),
                        modifier,
                        composableLambda(composer, 1563733233, true, CancelButton(onCancel, modifier, visible, sheetState, cancelText)),
                        null,
                        composableLambda(composer, -54249553, true, SheetTitle(title, centered)),
                        composableLambda(composer, 1284242702, true, SheetText(content, titleRes, centered)),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0.0f,
                        properties,
                        composer,
                        ((dirty shl 6) and 0x380) or 0x1b0c30,
                        (dirty1 shr 6) and 0x1c00,
                        8080,
                    )
                }
            }
            // The holder gets the resolved arguments, after defaults were applied, together with
            // the caller's original changed, changed1 and defaults, not the probed dirty and dirty1.
            val restartScope = composer.endRestartGroup()
            // endRestartGroup gives null when the group needs no restart scope; otherwise the
            // holder lets a recomposition call bottomSheet again on its own.
            if (restartScope != null) {
                restartScope.updateScope(BottomSheetRestart(
                    modifier,
                    visible,
                    sheetState,
                    centered,
                    title,
                    titleRes,
                    content,
                    dismissible,
                    onDismiss,
                    text,
                    hidesOnConfirm,
                    confirmEnabled,
                    onCancel,
                    cancelText,
                    onConfirm,
                    properties,
                    changed,
                    changed1,
                    defaults,
                ))
            }
        }

        // Passes shape and content to DialogSurface inside a dialog while visible or the collected
        // sheetState is true, with the same restart, dirty-mask and defaults steps as bottomSheet.
        // All parameters share one mask here: visible 0xe, sheetState 0x70, shape 0x380,
        // dismissible 0x1c00, onDismiss 0xe000, properties 0x70000, content 0x380000.
        @JvmStatic
        fun dialogContainer(
            visible: MutableState<Boolean>?,
            sheetState: StateFlow<Boolean>?,
            shape: Shape?,
            dismissible: Boolean,
            onDismiss: (() -> Any?)?,
            properties: DialogProperties?,
            content: @Composable () -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var visible = visible
            var sheetState = sheetState
            var shape = shape
            var dismissible = dismissible
            var onDismiss = onDismiss
            var properties = properties
            composer.startRestartGroup(-1828209047)
            val visibleDefault = defaults and 1
            var dirty: Int
            if (visibleDefault != 0) {
                // Same slot values as in bottomSheet: 6 for defaulted, 4 for changed, 2 for
                // unchanged.
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(visible)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val sheetStateDefault = defaults and 2
            if (sheetStateDefault != 0) {
                dirty = dirty or 0x10
            }
            // When shape is defaulted, its slot gets 128 without probing. After shape is replaced by the
            // theme's medium shape, the slot is cleared on both paths.
            if ((changed and 0x380) == 0) {
                dirty = dirty or if ((defaults and 4) == 0 && composer.changed(shape)) 256 else 128
            }
            val dismissibleDefault = defaults and 8
            if (dismissibleDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composer.changed(dismissible)) 2048 else 1024
            }
            val onDismissDefault = defaults and 0x10
            if (onDismissDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or if (composer.changedInstance(onDismiss)) 16384 else 8192
            }
            val propertiesDefault = defaults and 0x20
            if (propertiesDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or if (composer.changed(properties)) 131072 else 65536
            }
            // The content lambda is compared by reference through changedInstance; defaults bit
            // 0x40 marks it as defaulted.
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 1048576 else 524288
            }
            // 599186 is 0x92492. Skipping requires sheetState defaulted (slot forced to 0x10),
            // every masked slot in the fixed state, and composer.skipping being true.
            if (sheetStateDefault == 2 && (0x2db6db and dirty) == 599186 && composer.skipping) {
                // As in bottomSheet, the mask keeps bit 0 and the outer bits of seven slots.
                // Example: a content slot of 524288 (unchanged) passes, while 1048576 (changed)
                // masks to 0 and blocks the skip.
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                var visibleState: State<Any?>? = null
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    // Same reuse branch as in bottomSheet; only shape's slot is cleared, because
                    // shape is the one default computed from the composition.
                    composer.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    if (visibleDefault != 0) {
                        visible = null
                    }
                    if (sheetStateDefault != 0) {
                        sheetState = null
                    }
                    if ((defaults and 4) != 0) {
                        // This is the only default that reads a composition local through consume;
                        // every other default is a constant.
                        val mediumShape = (composer.consume(U0_2.a) as L.T0).c
                        dirty = dirty and 0x380.inv()
                        shape = mediumShape
                    }
                    if (dismissibleDefault != 0) {
                        dismissible = false
                    }
                    if (onDismissDefault != 0) {
                        onDismiss = null
                    }
                    if (propertiesDefault != 0) {
                        properties = DialogProperties()
                    }
                }
                composer.endDefaults()
                // Same reason as in bottomSheet: the conditional collectAsState stays inside its
                // own replace group.
                composer.startReplaceGroup(-726064519)
                // isVisible starts true and becomes false only when neither visible nor the
                // collected sheetState holds true.
                var isVisible = true
                if (visible == null || !(visible.value as Boolean)) {
                    if (sheetState != null) {
                        visibleState = composer.call { sheetState.collectAsState() }
                    }
                    if (visibleState == null || !(visibleState.value as Boolean)) {
                        isVisible = false
                    }
                }
                composer.endReplaceGroup()
                if (isVisible) {
                    // (dirty shr 12) and 0x70 moves properties' slot (0x70000) to argument index 1. The
                    // fixed 0x180 covers the content lambda at index 2.
                    R2.f_2.b(
                        DismissRequest(onDismiss, dismissible, visible, sheetState, 2),
                        properties,
                        composableLambda(composer, 1919101083, true, DialogSurface(shape, content)),
                        composer,
                        ((dirty shr 12) and 0x70) or 0x180,
                        0,
                    )
                }
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // There is only one changed int here, so the holder gets changed and defaults
                // without a second mask.
                restartScope.updateScope(DialogContainerRestart(
                    visible,
                    sheetState,
                    shape,
                    dismissible,
                    onDismiss,
                    properties,
                    content,
                    changed,
                    defaults,
                ))
            }
        }

        // Lets a consumer's failure reach the channel as a cancellation: the new
        // CancellationException keeps the original exception as its cause.
        @JvmStatic
        fun closeChannel(channel: ReceiveChannel<*>, cause: Throwable?) {
            // A CancellationException cause passes through unchanged. Any other cause goes to
            // CancellationException with the consumer-failure message. A null cause stays null.
            val cause =
                cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) }
            // A null cause leaves cancel to use the channel's own default cancellation exception.
            channel.cancel(cause)
        }

        // constraint is the packed Long form of a Constraints value, and Int.MAX_VALUE is the
        // value Constraints uses for an unbounded maximum. Only the scroll direction is checked.
        // Example: Vertical with maxHeight Int.MAX_VALUE throws even when maxWidth is finite;
        // Horizontal with only maxHeight unbounded returns normally.
        @JvmStatic
        fun checkScrollConstraints(constraint: Long, orientation: Orientation) {
            // Every orientation other than Vertical is checked against the maximum width.
            if (orientation == Orientation.Vertical) {
                if (Constraints(constraint).maxHeight == Int.MAX_VALUE) {
                    throw IllegalStateException(
                        "Vertically scrollable component was measured with an infinity maximum height constraints, " +
                                "which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier" +
                                ".verticalScroll()). If you want to add a header before the list of items please add a header as a " +
                                "separate item() before the main items() inside the LazyColumn scope. There are could be other " +
                                "reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you " +
                                "applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove " +
                                "the source of infinite constraints in the hierarchy above the scrolling container.",
                    )
                }
            } else if (Constraints(constraint).maxWidth == Int.MAX_VALUE) {
                throw IllegalStateException(
                    "Horizontally scrollable component was measured with an infinity maximum width constraints, " +
                            "which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier" +
                            ".horizontalScroll()). If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyRow scope. There are could be other reasons for " +
                            "this to happen: your ComposeView was added into a LinearLayout with some weight, you applied " +
                            "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source " +
                            "of infinite constraints in the hierarchy above the scrolling container.",
                    )
            }
        }

        /**
         * Shows a custom toast dialog with the given message and announces it through accessibility.
         *
         * @param messageRes The string resource ID for the message text.
         * @param theme The theme of the toast (default: INFORMATION).
         */
        @JvmStatic
        fun androidx.activity.ComponentActivity.showCustomToast(
            @androidx.annotation.StringRes messageRes: Int,
            theme: Theme = Theme.INFORMATION,
        ) {
            // The message is resolved once and used both as the dialog text and as the
            // accessibility announcement.
            val message = getString(messageRes)

            // ToastViews gathers the layout and close icon so applyTheme receives them together;
            // the description TextView is set directly.
            val toastViews = ToastViews()

            try {
                // Dismiss the previous toast dialog if it's showing
                val previous = AppBase.instance.toastDialog
                if (previous != null && previous.isShowing) {
                    AppBase.instance.toastDialog?.dismiss()
                }

                // Create new custom toast dialog
                val instance = AppBase.instance
                // The dialog uses this activity as its context, and the shared AppBase instance
                // keeps a reference only to the newest toast.
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.custom_alert_dialog)

                val layoutView: View = dialog.findViewById(R.id.customDialogLayout)
                // findViewById returns View here, so each view is cast to the type the layout must
                // use; a mismatch throws ClassCastException, which the catch below does not
                // handle.
                toastViews.layout = layoutView as LinearLayout
                val closeView: View = dialog.findViewById(R.id.btnClose)
                val imageView = closeView as ImageView
                toastViews.icon = imageView
                val descriptionView: View = dialog.findViewById(R.id.txtDes)
                val textView = descriptionView as TextView

                // Configure dialog window
                dialog.window?.apply {
                    // Together these three flags let touches and focus go to the activity below,
                    // so the toast does not take input from it.
                    addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                    addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    // A transparent background means the window draws nothing of its own behind
                    // the custom layout.
                    setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    attributes?.let {
                        it.gravity = Gravity.BOTTOM
                        // Remove dimming effect
                        it.flags = it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                    }
                }

                textView.text = message

                // Apply the colour and drawable that belong to the theme
                when (theme) {
                    Theme.INFORMATION -> ToastViews.applyTheme(toastViews, this, R.color.toast_information, R.drawable.ic_toast_information)
                    Theme.SUCCESS -> ToastViews.applyTheme(toastViews, this, R.color.toast_success, R.drawable.ic_toast_success)
                    Theme.WARNING -> ToastViews.applyTheme(toastViews, this, R.color.toast_warning, R.drawable.ic_toast_warning)
                    Theme.ERROR -> ToastViews.applyTheme(toastViews, this, R.color.toast_error, R.drawable.ic_toast_error)
                }

                // The close icon scales between its normal size and 0.8 every 500 ms, reversing
                // each time and repeating without end.
                ObjectAnimator.ofPropertyValuesHolder(
                        imageView,
                        PropertyValuesHolder.ofFloat("scaleX", 0.8f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.8f)
                ).apply {
                    duration = 500
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    start()
                }

                dialog.show()

                // Auto-dismiss after delay
                lifecycleScope.launch { dismissDialogJob(5000, dialog, this) }

                // Store the dialog reference
                instance.toastDialog = dialog
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught; on it the stored dialog is dismissed
                // and the stack trace logged, and any other exception propagates to the caller.
                val previous = AppBase.instance.toastDialog
                if (previous != null && previous.isShowing) {
                    AppBase.instance.toastDialog?.dismiss()
                }
                Log.e("customToast", Log.getStackTraceString(e))
            }

            // Send accessibility announcement if available
            try {
                (getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.let { manager ->
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 the AccessibilityEvent constructor is used, since obtain is
                        // deprecated there; both branches fill the same fields.
                        AccessibilityEvent().apply {
                                    this.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                                    this.className = this::class.java.name
                                    this.packageName = this@showCustomToast.packageName
                                    this.text.add(message)
                                    // sendAccessibilityEvent throws IllegalStateException when
                                    // accessibility is off, so isEnabled is checked first and the
                                    // catch below covers the rest.
                                    if (manager.isEnabled) {
                                        manager.sendAccessibilityEvent(this)
                                    }
                                }
                    } else {
                        AccessibilityEvent.obtain()
                                .apply {
                                    this.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                                    this.className = this::class.java.name
                                    this.packageName = this@showCustomToast.packageName
                                    this.text.add(message)
                                    if (manager.isEnabled) {
                                        manager.sendAccessibilityEvent(this)
                                    }
                                }
                    }
                }
            } catch (e: IllegalStateException) {
                Log.e("talkbackMessage", Log.getStackTraceString(e))
            }
        }

        // Looks up android.text.EmojiConsistency by reflection so this runs where the class is
        // absent. Any failure, including ClassNotFoundException on older releases or a result that
        // is not a Set, ends in the catch and yields an empty set.
        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            return try {
                val response =
                    Class.forName("android.text.EmojiConsistency")
                        .getMethod("getEmojiConsistencySet")
                        .invoke(null)
                when (response) {
                    null -> {
                        emptySet<Any>()
                    }
                    else -> {
                        val set = response as Set<*>
                        // Only a set made of int arrays is usable
                        if (set.all { it is IntArray }) {
                            set
                        } else {
                            emptySet<Any>()
                        }
                    }
                }
            } catch (t: Throwable) {
                emptySet<Any>()
            }
        }

        /** Экземпляр приложения */
        @JvmStatic
        fun app(): MainApp = MainApp.instance

        // Each call builds its own IO scope and delegate, so a store is created once per returned
        // delegate, not once per name.
        @JvmStatic
        fun preferencesDataStore(
            name: String,
            corruptionHandler: ReplaceFileCorruptionHandler<*>? = null,
        ): DataStoreDelegate {
            val produceMigrations = DefaultPreferencesProducer
            val dispatcher = Dispatchers.IO
            // SupervisorJob keeps one failed child coroutine from cancelling the whole scope.
            val job = SupervisorJob()
            val scope = CoroutineScope(dispatcher + job)
            return DataStoreDelegate(name, corruptionHandler, produceMigrations, scope)
        }

        // Hand-written form of remembering an init lambda and passing it to rememberSaveable with
        // ScrollState.Saver, so the scroll position survives saved instance state.
        @JvmStatic
        fun rememberScrollState(composer: Composer): ScrollState {
            composer.startReplaceableGroup(-1464256199)
            // No keys are given, so rememberSaveable never resets the state because an input
            // changed.
            val inputs = arrayOfNulls<Any>(0)
            val saver = ScrollState.Saver
            composer.startReplaceableGroup(546516376)
            val invalid = composer.changed(0)
            var value = composer.rememberedValue()
            // r0_2(0) is built only when composer.changed(0) reports true or the stored value is
            // Composer.Empty. Otherwise the stored instance is reused, so init keeps its identity
            // across calls.
            if (invalid || value == Composer.Empty) {
                value = r0_2(0)
                composer.updateRememberedValue(value)
            }
            val init = value as () -> ScrollState
            composer.endReplaceableGroup()
            val state = composer.call { rememberSaveable(*inputs, saver = saver, init = init) }
            // Both replaceable groups close in reverse order of opening, which the composer
            // requires.
            composer.endReplaceableGroup()
            return state
        }

        @JvmStatic
        fun withScrollState(modifier: Modifier, state: ScrollState): Modifier {
            // The incoming modifier stays first in the chain, and then appends the new element
            // after it.
            val element = v0(false, state, true, null)
            return modifier.then(Z.j_2(element))
        }

        // These helpers return Nothing, so callers can use them as expressions and the compiler
        // treats code after them as unreachable.
        @JvmStatic
        fun throwIllegalArgument(source: String): Nothing =
            throw IllegalArgumentException(source)

        @JvmStatic
        fun throwStateError(source: String): Nothing =
            throw IllegalStateException(source)

        // throwStateError and throwIllegalStateMessage throw the same exception type, with the
        // string as its message.
        @JvmStatic
        fun throwIllegalStateMessage(message: String): Nothing =
            throw IllegalStateException(message)
    }
}
