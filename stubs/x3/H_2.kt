// Stand-in for the shrunk name of kotlinx.coroutines.Dispatchers: `b` is Dispatchers.IO.
package x3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object H_2
{
    @JvmStatic
    val b: CoroutineDispatcher
        get() = Dispatchers.IO
}
