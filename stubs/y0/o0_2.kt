// Stand-in for the shrunk name of androidx.compose.ui.node.SemanticsModifierNode, named only by an unreached library
// lambda merged into app.autostart.SettingsActions: U = shouldClearDescendantSemantics,
// W = shouldMergeDescendantSemantics, b0 = applySemantics.
package y0

/**
 * Has no defaults, whereas SemanticsModifierNode's two flags default to false.
 */
interface o0_2
{
    fun U(): Boolean

    fun W(): Boolean

    fun b0(configuration: E0.i_2)
}
