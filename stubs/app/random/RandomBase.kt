// Stand-in for kotlin.random.AbstractPlatformRandom (internal): a kotlin.random.Random whose bits come from the
// java.util.Random its subclass gives.
package app.random

/**
 * Only nextBits reads random here, while AbstractPlatformRandom also hands nextInt, nextLong,
 * nextDouble and the rest straight to its java.util.Random.
 */
abstract class RandomBase : kotlin.random.Random()
{
    abstract val random: java.util.Random

    /** The upper bitCount bits of the next int; none for a bitCount of 0 */
    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)
}
