// Stand-in for the shrunk name of androidx.compose.runtime.internal.ComposableLambdaImpl: holds the real
// composable lambda (restart group, tracking) around a compiled-form block that takes the composer wrapper.
package V

import N.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class a_2(@JvmField val lambda: ComposableLambda) : (p_2, Int) -> Unit
{
    /** composableLambdaInstance(key, tracked, block) */
    constructor(key: Int, tracked: Boolean, block: (p_2, Int) -> Any?) :
        this(composableLambdaInstance(key, tracked, Block(block)))

    override fun invoke(composer: p_2, changed: Int)
    {
        lambda.invoke(composer.composer, changed)
    }

    /** The block as the real lambda calls it: with the real composer, handed on wrapped. */
    internal data class Block(val block: (p_2, Int) -> Any?) : (Composer, Int) -> Any?
    {
        override fun invoke(composer: Composer, changed: Int): Any? = block(p_2(composer), changed)
    }
}
