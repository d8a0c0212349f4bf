// Stand-in for the thread-local of kotlin.random's FallbackThreadLocalRandom (internal): each thread gets its own
// java.util.Random. The argument is the merge id of the shrunk build.
package app.random

class RandomHolder(id: Int) : ThreadLocal<java.util.Random>()
{
    override fun initialValue(): java.util.Random = java.util.Random()
}
