package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Two shared instances of one class; caseIndex never changes what invoke does.
 */
class RewardAdCallbacks(arity: Int, private val caseIndex: Int) : Lambda<Unit>(arity), Function1<Any, Unit> {
    companion object {
        @JvmField val REWARD_LISTENER = RewardAdCallbacks(1, 0)
        @JvmField val AD_ERROR_LISTENER = RewardAdCallbacks(1, 1)
    }
    // Both the reward item and the ad error are ignored.
    override fun invoke(o: Any) = Unit
}
