// Stand-in for the shrunk name of androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller, the
// remembered holder of rememberCoroutineScope(): `n` is its scope, cancelled when it leaves the composition.
package N

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class x_2(@JvmField val n: CoroutineScope) : RememberObserver
{
    override fun onRemembered()
    {
    }

    override fun onForgotten()
    {
        n.cancel("The coroutine scope left the composition")
    }

    override fun onAbandoned()
    {
        n.cancel("The coroutine scope left the composition")
    }
}
