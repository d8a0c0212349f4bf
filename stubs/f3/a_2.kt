// Stand-in for the shrunk name of kotlin.coroutines.intrinsics.CoroutineSingletons (@PublishedApi internal):
// COROUTINE_SUSPENDED is the real marker a suspending call returns.
package f3

object a_2
{
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
