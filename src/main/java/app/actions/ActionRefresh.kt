/*
 * Lets a controller's refresh be called like a function: action() suspends until refresh returns.
 */
package app.actions

/**
 * Suspending action that refreshes [controller].
 */
class ActionRefresh(private val controller: ActionController) {
    suspend operator fun invoke() = controller.refresh()
}
