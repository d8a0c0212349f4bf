// Stand-in for the shrunk name of androidx.compose.runtime.CompositionImpl (internal), named only by an unreached
// library lambda merged into app.autostart.SettingsActions: A(value) = recordWriteOf(value).
package N

abstract class u_2
{
    abstract fun A(value: Any?)
}
