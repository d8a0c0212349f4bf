// Stand-in for the shrunk name of compose-ui's LayoutNodeLayoutDelegate (internal), named only by an unreached
// library lambda merged into app.autostart.SettingsActions: the field a = layoutNode, a() = outerCoordinator,
// whose B = wrappedBy and v = placementScope.
package y0

abstract class L_2
{
    @JvmField
    var a: E_2? = null

    abstract fun a(): Coordinator

    abstract class Coordinator : w0.O_2()
    {
        @JvmField
        var B: Coordinator? = null

        @JvmField
        var v: w0.N_2? = null
    }
}
