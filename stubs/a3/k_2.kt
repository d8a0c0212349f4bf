// Stand-in for the shrunk name of kotlin.Unit: `a` is its INSTANCE, the value a compiled coroutine
// returns when it finishes.
package a3

object k_2
{
    @JvmField
    val a: Unit = Unit
}
