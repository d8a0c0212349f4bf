/*
 * Only one member: implementers may suspend inside refresh, so callers need a coroutine.
 */
package app.actions

/**
 * Something whose shown state can be refreshed; ActionRefresh runs the refresh on a coroutine.
 */
interface ActionController {
    suspend fun refresh()
}
