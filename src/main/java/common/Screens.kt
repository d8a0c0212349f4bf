/*
 * Static entry points that restart lambdas call again with a Composer. lifecycleEvents turns six
 * nullable callbacks into plain lambdas and passes them to LifecycleEventHandler through
 * composer.call. activityScreen has the same composer arguments but an empty body.
 */
package common

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import app.compose.call
import app.util.LifecycleEventHandler
import com.candypot.sleepremote.MainActivity

/**
 * Compiled-form entry points that the restart lambdas RecomposeWrapper and
 * ActivityComposableWrapper call again with the composer.
 */
object Screens {

    /**
     * LifecycleEventHandler in its compiled form; a callback that is null or defaulted (its bit set
     * in [defaults]) does nothing.
     */
    @JvmStatic
    fun lifecycleEvents(
        activity: ComponentActivity,
        onCreate: (() -> Any?)?,
        onStart: (() -> Any?)?,
        onResume: (() -> Any?)?,
        onPause: (() -> Any?)?,
        onStop: (() -> Any?)?,
        onDestroy: (() -> Any?)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Callback i is tested against bit i + 1 of defaults. onCreate uses 2 and onDestroy uses
        // 64, so defaults = 4 turns only onStart into a no-op. A callback that is kept is wrapped
        // to drop its result and return Unit.
        val callbacks = listOf(onCreate, onStart, onResume, onPause, onStop, onDestroy).mapIndexed { i, callback ->
            if (callback == null || (defaults and (2 shl i)) != 0) ({}) else ({ callback(); Unit })
        }
        composer.call {
            LifecycleEventHandler(activity, callbacks[0], callbacks[1], callbacks[2], callbacks[3], callbacks[4], callbacks[5])
        }
    }

    /**
     * The composable that ActivityComposableWrapper restarts. Nothing in the code constructs that
     * wrapper and no composable with this shape is left, so its body is not recoverable: it draws
     * nothing.
     */
    @JvmStatic
    fun activityScreen(activity: MainActivity, index: Int, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
    }
}
