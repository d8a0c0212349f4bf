// Stand-in for the readable name runtime.ComposerDefaults: `empty` is Composer.Empty as p_2.K() returns it.
package runtime

object ComposerDefaults
{
    @JvmField
    val empty: Any = N.l_2.a
}
