// Stand-in for the shrunk name of androidx.compose.ui.ComposedModifier: Modifier.composed with a compiled-form
// factory, which gets the current composer.
package Z

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class j_2(factory: (Modifier, Composer, Int) -> Modifier) :
    Modifier by Modifier.composed(factory = { factory(this, currentComposer, 0) })
