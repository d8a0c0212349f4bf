// Stand-in for the shrunk name of animation AnimatedVisibilityKt: `a` is AnimatedEnterExitImpl (internal) in
// its compiled form; it runs the real one, whose content gets the composer wrapper.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.animation

import N.p_2
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object a_2
{
    @JvmStatic
    fun a(
        transition: Transition<Any?>,
        visible: (Any?) -> Any?,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        shouldDisposeBlock: (Any?, Any?) -> Any?,
        content: (Any?, Any?, Any?) -> Any?,
        composer: p_2,
        changed: Int,
        defaults: Int,
    )
    {
        composer.call {
            AnimatedEnterExitImpl(
                transition,
                { visible(it) as Boolean },
                modifier,
                enter,
                exit,
                { current, target -> shouldDisposeBlock(current, target) as Boolean },
                null,
            ) { content(this, p_2(currentComposer), 0) }
        }
    }
}
