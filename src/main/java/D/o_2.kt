package D

import N.p_2
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// The app's own lambda under its shrunk name (11 is its merge id): the content of UiSupport.dialogContainer's
// Dialog, the content on a surface of the given shape.
class o_2(
    private val kind: Int,
    private val shape: Shape?,
    private val content: @Composable () -> Unit
) : (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, changed: Int) {
        composer.call { Surface(shape = shape ?: RectangleShape) { content() } }
    }
}
