// Stand-in for the shrunk name of androidx.compose.ui.unit.IntOffset's static plus on packed values (its
// constructor is internal): e(a, b) = IntOffset(a) + IntOffset(b), written out.
package R0

object g_2
{
    @JvmStatic
    fun e(a: Long, b: Long): Long
    {
        val x = (a shr 32).toInt() + (b shr 32).toInt()
        val y = a.toInt() + b.toInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }
}
