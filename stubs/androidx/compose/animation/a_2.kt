// Stand-in for the shrunk name of animation AnimatedVisibilityKt: `a` is AnimatedEnterExitImpl (internal) in
// its compiled form; it runs the real one, whose content gets the current composer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.call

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
        composer: Composer,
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
            ) { content(this, currentComposer, 0) }
        }
    }
}
