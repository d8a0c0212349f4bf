// Stand-in for the shrunk name of compose-ui's LookaheadCapablePlaceable (internal).
package y0

abstract class O_2 : w0.O_2()
{
    @JvmField
    var isPlacedUnderMotionFrameOfReference: Boolean = false
}
