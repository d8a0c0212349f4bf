// Stand-in for the readable name layout.RowScopeImpl: `instance` is foundation-layout's RowScopeInstance
// (internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance

object RowScopeImpl
{
    @JvmField
    val instance: RowScope = RowScopeInstance
}
