package app.ui.lambda

/**
 * What the time row's restart lambda hands back to it: the time picker's state.
 */
typealias TextOptions = L.o2_2
