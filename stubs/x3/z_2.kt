// Stand-in for the shrunk name of a merged facade of kotlinx-coroutines top-level functions:
// a = CancellationException(message, cause), b = CoroutineScope(context), c = SupervisorJob(), g = delay(ms).
package x3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

object z_2
{
    @JvmStatic
    fun a(message: String?, cause: Throwable?): CancellationException = CancellationException(message, cause)

    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun c(): CompletableJob = SupervisorJob()

    @JvmStatic
    suspend fun g(timeMillis: Long) = delay(timeMillis)
}
