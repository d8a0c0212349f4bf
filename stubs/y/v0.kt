// Stand-in for the shrunk name of foundation's ScrollKt$scroll$2, the composed factory of
// Modifier.verticalScroll / horizontalScroll: it adds the real scroll modifier.
package y

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class v0(
    private val reverseScrolling: Boolean,
    private val state: ScrollState,
    private val isVertical: Boolean,
    private val flingBehavior: FlingBehavior?,
) : (Modifier, Composer, Int) -> Modifier
{
    // Scrolling is always enabled because no isScrollable flag is kept, and composer and changed
    // go unused.
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        if (isVertical)
        {
            modifier.verticalScroll(state, flingBehavior = flingBehavior, reverseScrolling = reverseScrolling)
        }
        else
        {
            modifier.horizontalScroll(state, flingBehavior = flingBehavior, reverseScrolling = reverseScrolling)
        }
}
