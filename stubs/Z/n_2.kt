// Stand-in for the shrunk name of androidx.compose.ui.Modifier.Node, whose fields are internal: only the named
// fields (p = kindSet, q = aggregateChildKindSet, r = parent, s_2 = child), for the unreached library lambdas
// merged into app.autostart.SettingsActions.
package Z

open class n_2
{
    @JvmField
    var p: Int = 0

    @JvmField
    var q: Int = 0

    @JvmField
    var r: n_2? = null

    @JvmField
    var s_2: n_2? = null
}
