// Stand-in for the shrunk name of kotlinx.coroutines.channels.ReceiveChannel: `a` is cancel(cause).
package z3

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

interface r_2<E> : ReceiveChannel<E>
{
    fun a(cause: CancellationException?) = cancel(cause)
}
