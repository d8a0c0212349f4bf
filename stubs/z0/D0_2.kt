// Stand-in for the shrunk name of compose-ui's ScrollObservationScope (internal), named only by an unreached
// library lambda merged into app.autostart.SettingsActions: n = semanticsNodeId, p/q = the old x/y values,
// r/s = the horizontal/vertical scroll axis ranges, whose a = value.
package z0

class D0_2(@JvmField val n: Int)
{
    @JvmField
    var p: Float? = null

    @JvmField
    var q: Float? = null

    @JvmField
    var r: Range? = null

    @JvmField
    var s: Range? = null

    class Range(@JvmField val a: () -> Float)
}
