// Stand-in for the shrunk name of compose-ui's PlaceableResult (internal), named only by an unreached library
// lambda merged into app.autostart.SettingsActions: n = the measure result, whose d() = its rulers.
package y0

class l0_2(@JvmField val n: Result)
{
    interface Result
    {
        fun d(): ((N_2) -> Unit)?
    }
}
