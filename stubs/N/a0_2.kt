// Stand-in for the shrunk name of a compose-runtime snapshot state implementation (internal), named only by an
// unreached lambda merged into app.autostart.SettingsActions: g() = its value.
package N

abstract class a0_2
{
    abstract fun g(): Any?
}
