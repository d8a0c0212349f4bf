// Stand-in for the shrunk name of androidx.compose.ui.layout.Placeable.PlacementScope, named only by an unreached
// library lambda merged into app.autostart.SettingsActions: the static a(scope, placeable) is its private
// handleMotionFrameOfReferencePlacement, written out.
package w0

abstract class N_2
{
    @JvmField
    var motionFrameOfReferencePlacement: Boolean = false

    companion object
    {
        @JvmStatic
        fun a(scope: N_2, placeable: O_2)
        {
            if (placeable is y0.O_2) placeable.isPlacedUnderMotionFrameOfReference = scope.motionFrameOfReferencePlacement
        }
    }
}
