/*
 * Ties up to five optional blocks to an owner's lifecycle through repeatOnLifecycle. Each block
 * receives the coroutine scope that repeatOnLifecycle gives it.
 */
package app.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

// Each block runs in turn, waiting until the previous lifecycle loop has ended.
suspend fun lifecycleStateObserver(
    onCreateBlock: ((Any?) -> Any?)?,
    onStartBlock: ((Any?) -> Any?)?,
    onResumeBlock: ((Any?) -> Any?)?,
    onPauseBlock: ((Any?) -> Any?)?,
    onDestroyBlock: ((Any?) -> Any?)?,
    activity: LifecycleOwner,
    scope: CoroutineScope,
) {
    if (onCreateBlock != null) {
        // repeatOnLifecycle launches the block each time the owner reaches the given state and
        // cancels it when the owner drops below that state. It returns only once the owner is
        // destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            onCreateBlock.invoke(this)
        }
    }
    // A null block is skipped entirely, so it adds no wait before the next block.
    if (onStartBlock != null) {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            onStartBlock.invoke(this)
        }
    }
    if (onResumeBlock != null) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            onResumeBlock.invoke(this)
        }
    }
    if (onPauseBlock != null) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            onPauseBlock.invoke(this)
        }
    }
    if (onDestroyBlock != null) {
        activity.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
            onDestroyBlock.invoke(this)
        }
    }
}
