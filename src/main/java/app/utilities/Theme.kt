/*
 * Lists the four looks a custom toast can take.
 */
package app.utilities

/**
 * The look of a custom toast: it picks the colour and icon.
 */
enum class Theme {
    INFORMATION,
    SUCCESS,
    WARNING,
    ERROR,
}
