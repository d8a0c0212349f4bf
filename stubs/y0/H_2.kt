// Stand-in for the shrunk name of compose-ui's LayoutNodeKt: a(layoutNode) = requireOwner(); the stand-in nodes
// are never attached to an owner.
package y0

object H_2
{
    // Always throws, whereas requireOwner returns the owner of an attached node.
    @JvmStatic
    fun a(layoutNode: E_2?): Any = error("LayoutNode should be attached to an owner")
}
