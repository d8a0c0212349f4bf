// Stand-in for the readable name resources.ResourceStrings: `load` is stringResource(id).
package resources

import N.p_2

object ResourceStrings
{
    @JvmStatic
    fun load(id: Int, composer: p_2): String = J3.a_2.S(id, composer)
}
