// Stand-in for the shrunk name of a merged compose-ui node facade, named only by unreached library lambdas merged
// into app.autostart.SettingsActions: i(node, local) = currentValueOf(local), which needs an attached node (the
// stand-in nodes never attach); f(stack) = the node walk's private pop().
package y0

import androidx.compose.runtime.CompositionLocal

object f_2
{
    @JvmStatic
    fun i(node: Z.n_2, local: CompositionLocal<*>): Any? =
        error("Cannot read CompositionLocal because the Modifier node is not currently attached.")

    @JvmStatic
    fun f(stack: P.d_2?): Z.n_2?
    {
        if (stack == null || stack.size == 0) return null
        val node = stack.content[--stack.size]
        stack.content[stack.size] = null
        return node
    }
}
