// Stand-in for the shrunk name of kotlin.ranges.ClosedFloatRange (internal): the range start..endInclusive.
package s3

fun a_2(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
