// Stand-in for the shrunk name of androidx.compose.ui.ComposedModifier: Modifier.composed with a compiled-form
// factory, which gets the composer wrapper.
package Z

import N.p_2
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class j_2(factory: (Modifier, p_2, Int) -> Modifier) :
    Modifier by Modifier.composed(factory = { factory(this, p_2(currentComposer), 0) })
