// Stand-in for the readable name ui.ModifierRoot: `instance` is the empty Modifier (Modifier.Companion).
package ui

import androidx.compose.ui.Modifier

object ModifierRoot
{
    @JvmField
    val instance: Modifier = Modifier
}
