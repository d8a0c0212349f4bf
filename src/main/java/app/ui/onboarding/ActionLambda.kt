/*
 * Supplies two shared no-argument callbacks, DISMISS and CONFIRM, that differ only in the kind
 * they store.
 */
package app.ui.onboarding

class ActionLambda(private val kind: Int) : (() -> Unit) {
    override fun invoke() {
        // Both kinds do nothing.
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
    companion object {
        val DISMISS = ActionLambda(kind = 0)
        val CONFIRM = ActionLambda(kind = 1)
    }
}
