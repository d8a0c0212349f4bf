// Stand-in for the shrunk name of a merged facade; the members here are the library calls: b = Dialog
// (compose-ui window) in its compiled form, e0 = Result.throwOnFailure (kotlin, @PublishedApi internal),
// P = CoroutineContext.plus (kotlin).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R2

import N.p_2
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlin.coroutines.CoroutineContext

object f_2
{
    /** Dialog(onDismissRequest, properties) { content }; the content gets the composer wrapper */
    @JvmStatic
    fun b(
        onDismissRequest: () -> Any?,
        properties: DialogProperties?,
        content: (p_2, Int) -> Any?,
        composer: p_2,
        changed: Int,
        defaults: Int,
    )
    {
        composer.call {
            Dialog(
                { onDismissRequest() },
                if ((defaults and 2) != 0) DialogProperties() else properties!!,
            ) { content(p_2(currentComposer), 0) }
        }
    }

    /** throwOnFailure: a coroutine resumed with a failure throws its exception */
    @JvmStatic
    fun e0(result: Any?)
    {
        if (result is Result.Failure) throw result.exception
    }

    /** a + b */
    @JvmStatic
    fun P(a: CoroutineContext, b: CoroutineContext): CoroutineContext = a + b
}
