// Stand-in for the shrunk name of a merged facade of compose calls: i = LazyListScope.item (foundation),
// b = the app's top app bar in its compiled form (all four arguments defaulted).
package u1

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.call

object g_2
{
    /** LazyListScope.item { content } */
    @JvmStatic
    fun i(scope: LazyListScope, content: (Composer, Int) -> Any?)
    {
        scope.item { content(currentComposer, 0) }
    }

    /** app.ui.TopAppBar(), whose restart lambda is app.ui2.TopAppBarRestart */
    @JvmStatic
    fun b(mode: Int?, flag: Boolean, a: Long, b: Long, composer: Composer, changed: Int, defaults: Int)
    {
        composer.call { app.ui.TopAppBar() }
    }
}
