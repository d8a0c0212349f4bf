/*
 * Routes are matched by their name strings, so renaming a constant changes its route.
 */
package app.screen

/**
 * The navigation routes. The route string of each is its name.
 */
enum class Screen {
    SPLASH_SCREEN,
    PERMISSION_SCREEN,
    MAIN_SCREEN,
}
