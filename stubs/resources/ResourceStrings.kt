// Stand-in for the readable name resources.ResourceStrings: `load` is stringResource(id).
package resources

import androidx.compose.runtime.Composer


object ResourceStrings
{
    @JvmStatic
    fun load(id: Int, composer: Composer): String = J3.a_2.S(id, composer)
}
