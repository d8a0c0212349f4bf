// Stand-in for the readable name measure.Materializers: `materializerOf` is compose-ui's
// modifierMaterializerOf (Kotlin name materializerOf, @PublishedApi internal), which sets the node's
// materialized modifier.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package measure

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier

object Materializers
{
    @JvmStatic
    fun materializerOf(modifier: Modifier): (SkippableUpdater<Any>, Composer, Int) -> Unit =
        asCompiled(androidx.compose.ui.layout.materializerOf(modifier))

    /** The composable lambda in its compiled form (a plain cast would check the source form's arity). */
    private fun <T> asCompiled(lambda: Any): T = lambda as T
}
