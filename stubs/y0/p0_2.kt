// Stand-in for the shrunk name of compose-ui's TailModifierNode (internal), the tail of a node chain.
package y0

open class p0_2 : Z.n_2()
