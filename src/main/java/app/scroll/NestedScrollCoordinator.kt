/*
 * Relays fling velocities to the parent's attached parent and returns Velocity.Zero when either
 * link is missing. It also hands out a coroutine scope through a provider that can be replaced.
 */
package app.scroll

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards fling events to the attached parent and provides the nested coroutine scope.
 */
class NestedScrollCoordinator {

    var parent: NestedScrollParent? = null

    var scope: CoroutineScope? = null
    /**
     * The default reads scope at call time, so later assignments to scope are seen.
     */
    var nestedScopeProvider: () -> CoroutineScope? = { scope }

    suspend fun postFling(consumed: Velocity, available: Velocity): Velocity {
        return parent?.attachedParent()?.postFlingParent(consumed, available) ?: Velocity.Zero
    }

    suspend fun preFling(available: Velocity): Velocity {
        return parent?.attachedParent()?.preFlingParent(available) ?: Velocity.Zero
    }

    fun getNestedScope(): CoroutineScope {
        // Throws IllegalStateException while the provider yields null.
        return nestedScopeProvider() ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
