/*
 * Links the SDK's reward event to RewardEarnedCoroutine. Each earned reward launches one coroutine
 * in the given scope, so the store write and the ad teardown run asynchronously and stop if that
 * scope is cancelled.
 */
package app.ads

import com.candypot.sleepremote.MainActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class RewardEarnedListener(
    private val scope: CoroutineScope,
    private val rememberSuccess: MutableState<Boolean>,
    private val activity: MainActivity,
    private val callback: (RewardItem) -> Unit
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        scope.launch {
            RewardEarnedCoroutine(rememberSuccess, activity, callback, rewardItem).run()
        }
    }
}
