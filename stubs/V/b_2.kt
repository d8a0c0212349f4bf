// Stand-in for the shrunk name of androidx.compose.runtime.internal.ComposableLambdaKt: `d` is the remembered
// composable lambda of a compiled-form block.
package V

import N.p_2
import androidx.compose.runtime.internal.composableLambda

object b_2
{
    @JvmStatic
    fun d(key: Int, composer: p_2, block: (p_2, Int) -> Any?): a_2 =
        a_2(composableLambda(composer.composer, key, true, a_2.Block(block)))
}
