package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import u1.g_2
import kotlin.jvm.internal.Lambda

/**
 * Two-argument callback that forwards its captured values to the top bar (u1.g_2.b).
 */
class ThemeSettingsContent(
    val mode: Int?,
    val isSelectionMode: Boolean,
    val currentSelection: Long,
    val retryCount: Long,
    val updatedMask0: Int,
    val forcedMask0: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, token: Any?): Any? {
        composer as Composer
        token as Number
        // The lowest bit is always set before W, e.g. an updatedMask0 of 4 becomes 5.
        val flags = updateChangedFlags(updatedMask0 or 1)
        g_2.b(
            mode,
            isSelectionMode,
            currentSelection,
            retryCount,
            composer,
            flags,
            forcedMask0
        )
        return Unit
    }
}
