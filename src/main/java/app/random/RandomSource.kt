/*
 * Exposes as random whatever its RandomHolder, built with 0, returns.
 */
package app.random

import java.util.Random

class RandomSource : RandomBase() {
    override val random: Random
        get() = randomHolder.get()

    val randomHolder = RandomHolder(0)
}
