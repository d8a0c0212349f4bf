// Stand-in for the shrunk name of a merged facade of compose calls: d = collectAsState (runtime),
// i = LazyListScope.item (foundation), b = the app's top app bar in its compiled form (all four arguments
// defaulted).
package u1

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.compose.call
import kotlinx.coroutines.flow.StateFlow

object g_2
{
    /** StateFlow.collectAsState() */
    @JvmStatic
    fun <T> d(flow: StateFlow<T>, composer: Composer): State<T> = composer.call { flow.collectAsState() }

    /** LazyListScope.item { content } */
    @JvmStatic
    fun i(scope: LazyListScope, content: (Composer, Int) -> Any?)
    {
        scope.item { content(currentComposer, 0) }
    }

    /** app.ui.TopAppBar(), whose restart lambda is app.ui2.ThemeSettingsContent */
    @JvmStatic
    fun b(mode: Int?, flag: Boolean, a: Long, b: Long, composer: Composer, changed: Int, defaults: Int)
    {
        composer.call { app.ui.TopAppBar() }
    }
}
