package app.ads

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

/**
 * The shared instances do nothing, whatever their index; the index only tells them apart. An
 * instance made with a launcher opens the do-not-disturb access settings through it.
 */
class NoOpLambda(
    private val index: Int,
    private val launcher: ActivityResultLauncher<Intent>? = null,
) : Function0<Unit> {

    constructor(launcher: ActivityResultLauncher<Intent>) : this(-1, launcher)

    override fun invoke() {
        when(index) {
            -1 -> launcher?.launch(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
            else -> {}
        }
    }

    /**
     * These are shared instances used as default callbacks, so no new lambda is made for each use.
     */
    companion object {
        @JvmField val NO_OP_0 = NoOpLambda(0)
        @JvmField val NO_OP_1 = NoOpLambda(1)
        @JvmField val NO_OP_2 = NoOpLambda(2)
        @JvmField val NO_OP_3 = NoOpLambda(3)
        @JvmField val NO_OP_4 = NoOpLambda(4)
        @JvmField val NO_OP_5 = NoOpLambda(5)
        @JvmField val NO_OP_6 = NoOpLambda(6)
        @JvmField val NO_OP_7 = NoOpLambda(7)
        @JvmField val NO_OP_8 = NoOpLambda(8)
        @JvmField val NO_OP_9 = NoOpLambda(9)
        @JvmField val NO_OP_10 = NoOpLambda(10)
        @JvmField val NO_OP_11 = NoOpLambda(11)
        @JvmField val NO_OP_12 = NoOpLambda(12)
    }
}
