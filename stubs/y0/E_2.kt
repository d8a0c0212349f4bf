// Stand-in for the shrunk name of androidx.compose.ui.node.LayoutNode (internal), named only by unreached library
// lambdas merged into app.autostart.SettingsActions: J = its node chain, with f = head and e = tail.
package y0

abstract class E_2
{
    abstract val J: Nodes

    class Nodes(
        @JvmField val e: Z.n_2,
        @JvmField val f: Z.n_2,
    )
}
