// Stand-in for the shrunk name of foundation-layout SizeKt: `a` is FillWholeMaxWidth, Modifier.fillMaxWidth().
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c_2
{
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()
}
