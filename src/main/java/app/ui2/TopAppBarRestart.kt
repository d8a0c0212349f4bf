/*
 * Keeps the top bar's arguments and its defaults mask, so invoking it with a composer repeats the
 * same g_2.b call.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import u1.g_2
import kotlin.jvm.internal.Lambda

/**
 * The top bar's restart lambda: forwards its captured values to the top bar (u1.g_2.b).
 */
class TopAppBarRestart(
    val mode: Int?,
    val isSelectionMode: Boolean,
    val currentSelection: Long,
    val retryCount: Long,
    val changed: Int,
    val defaults: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, token: Any?): Any? {
        // Both casts throw ClassCastException for other types; token is not read afterwards.
        composer as Composer
        token as Number
        // The lowest bit is always set before updateChangedFlags, e.g. a changed mask of 4 becomes 5.
        val flags = updateChangedFlags(changed or 1)
        g_2.b(
            mode,
            isSelectionMode,
            currentSelection,
            retryCount,
            composer,
            flags,
            defaults
        )
        // Always returns Unit, whatever g_2.b does.
        return Unit
    }
}
