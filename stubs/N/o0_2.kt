// Stand-in for the shrunk name of androidx.compose.runtime.RecomposeScopeImpl, the ScopeUpdateScope that
// endRestartGroup returns. Setting `d` is updateScope: the restart lambda gets the composer wrapper again.
package N

import androidx.compose.runtime.ScopeUpdateScope

class o0_2(private val scope: ScopeUpdateScope)
{
    var d: ((p_2, Int) -> Any?)? = null
        set(value)
        {
            field = value
            if (value != null)
            {
                scope.updateScope { composer, changed -> value(p_2(composer), changed) }
            }
        }
}
