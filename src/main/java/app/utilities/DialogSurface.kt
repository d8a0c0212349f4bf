/*
 * Wraps dialog content in a Material Surface, which paints the surface colour and clips to the
 * given shape.
 */
package app.utilities

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.compose.call

// The content of UiSupport.dialogContainer's Dialog: the content on a surface of the given shape.
class DialogSurface(
    private val shape: Shape?,
    private val content: @Composable () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A null shape falls back to RectangleShape, giving square corners; changed is not read.
        composer.call { Surface(shape = shape ?: RectangleShape) { content() } }
    }
}
