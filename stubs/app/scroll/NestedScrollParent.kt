// Stand-in for compose-ui's NestedScrollNode as a parent of app.scroll.NestedScrollCoordinator (a copy of
// NestedScrollDispatcher): attachedParent() = its nested-scroll parent while attached, and the fling callbacks it
// is handed.
package app.scroll

import androidx.compose.ui.unit.Velocity

interface NestedScrollParent
{
    fun attachedParent(): NestedScrollParent?

    suspend fun postFlingParent(consumed: Velocity, available: Velocity): Velocity

    suspend fun preFlingParent(available: Velocity): Velocity
}
