// Stand-in for the shrunk name of androidx.compose.runtime.Composer.Companion: `a` is the Empty marker, which
// p_2.K() hands out in place of the real Composer.Empty.
package N

object l_2
{
    @JvmField
    val a: Q_2 = Q_2
}
