// Stand-in for the readable name measure.Materializers: `materializerOf` is compose-ui's
// modifierMaterializerOf (Kotlin name materializerOf, @PublishedApi internal), which sets the node's materialized modifier.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package measure

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

object Materializers
{
    @JvmStatic
    fun materializerOf(modifier: Modifier): (SkippableUpdater<Any>, Composer, Int) -> Unit =
        materializerOf(modifier) as (SkippableUpdater<Any>, Composer, Int) -> Unit
}
