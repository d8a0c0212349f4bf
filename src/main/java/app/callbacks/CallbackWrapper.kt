/*
 * Adapts a no-argument callback into its own Function0 object, which forwards every call
 * unchanged.
 */
package app.callbacks

/**
 * Runs the wrapped callback. The index only tells the shared instances apart.
 */
class CallbackWrapper(
    private val callback: () -> Unit,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
