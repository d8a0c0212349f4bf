// Stand-in for the shrunk class R8 merged singletons into: the class of the Composer.Empty marker,
// and `s`, the structuralEqualityPolicy() instance.
package N

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object Q_2
{
    @JvmField
    val s: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
