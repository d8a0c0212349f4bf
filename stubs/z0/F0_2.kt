// Stand-in for the shrunk name of compose-ui's SemanticsNodeWithAdjustedBounds (internal): a = semanticsNode,
// whose c = layoutNode.
package z0

class F0_2(@JvmField val a: Node?)
{
    class Node(@JvmField val c: y0.E_2?)
}
