// Stand-in for the shrunk name of LookaheadCapablePlaceable's rulerScope object (internal), the scope a measure
// result's rulers are given.
package y0

class N_2(@JvmField val placeable: O_2)
