package app.utilities

/**
 * The look of a custom toast. The ordinal picks the colour and icon.
 */
enum class Theme {
    INFORMATION,
    SUCCESS,
    WARNING,
    ERROR,
}
