// Stand-in for the shrunk name of androidx.compose.ui.semantics.SemanticsConfiguration, named only by an
// unreached library lambda merged into app.autostart.SettingsActions: p = isClearingSemantics,
// o = isMergingSemanticsOfDescendants.
package E0

class i_2
{
    @JvmField
    var p: Boolean = false

    @JvmField
    var o: Boolean = false
}
