// Stand-in for the readable name node.NodeSetters: compose-ui's ComposeUiNode factory and setters
// (ComposeUiNode is @PublishedApi internal): Constructor, SetMeasurePolicy, SetResolvedCompositionLocals,
// SetCompositeKeyHash.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

object NodeSetters
{
    @JvmField
    val factory: () -> Any = ComposeUiNode.Constructor

    // Unlike ComposeUiNode's setters, which only accept a ComposeUiNode at compile time, these
    // accept any receiver and throw ClassCastException when called on anything else.
    @JvmField
    val setMeasurePolicy: Any.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit

    @JvmField
    val setLocalMap: Any.(CompositionLocalMap) -> Unit =
        ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit

    @JvmField
    @OptIn(ExperimentalComposeUiApi::class)
    val setKeyHash: Any.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit
}
