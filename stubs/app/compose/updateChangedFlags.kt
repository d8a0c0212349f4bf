// Stand-in for the readable name app.compose.updateChangedFlags: compose-runtime's updateChangedFlags
// (@PublishedApi internal), as N.c_2.W writes it out.
package app.compose

fun Int.updateChangedFlags(): Int = N.c_2.W(this)
