// Stand-in for the shrunk name of a merged facade; the members here are the library calls: b = Dialog
// (compose-ui window) in its compiled form and e0 = Result.throwOnFailure (kotlin, @PublishedApi internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.call

object f_2
{
    /** Dialog(onDismissRequest, properties) { content }; the content gets the composer */
    @JvmStatic
    fun b(
        onDismissRequest: () -> Any?,
        properties: DialogProperties?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    )
    {
        composer.call {
            Dialog(
                { onDismissRequest() },
                if ((defaults and 2) != 0) DialogProperties() else properties!!,
            ) { content(currentComposer, 0) }
        }
    }

    /** throwOnFailure: a coroutine resumed with a failure throws its exception */
    @JvmStatic
    fun e0(result: Any?)
    {
        if (result is Result.Failure) throw result.exception
    }
}
