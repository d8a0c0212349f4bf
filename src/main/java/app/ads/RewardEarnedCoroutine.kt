/*
 * Grants the reward. It marks success in state, records an ad-free end time seven days ahead in
 * the preferences store and the settings view model, then tears down each ad AdManager holds and
 * passes the reward item to callback. It suspends on the DataStore write, so it must run in a
 * coroutine.
 */
package app.ads

import android.util.Log
import com.candypot.sleepremote.MainActivity
import com.google.android.gms.ads.rewarded.RewardItem
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.settings.commonDataStore
import java.util.Calendar

class RewardEarnedCoroutine(
    private val state: MutableState<Boolean>,
    private val activity: MainActivity,
    private val callback: (RewardItem) -> Unit,
    private val rewardItem: RewardItem
) {
    suspend fun run() {
        state.value = true
        val calendar: Calendar = Calendar.getInstance().apply {
            // Counted from the current moment, so a reward at 10:00 on day 1 gives an end time of
            // 10:00 on day 8.
            add(Calendar.DATE, 7)
        }

        val key = longPreferencesKey("pref_removeAdsEndDay")
        val removeAdsEndDay = activity.settingsViewModel.settings.removeAdsEndDay
        val endDay = calendar.timeInMillis

        // A failed write is only logged; the ads are removed anyway
        try {
            val dataStore = AppBase.instance.applicationContext.commonDataStore
            dataStore.edit { preferences ->
                preferences[key] = endDay
                removeAdsEndDay.value = endDay
            }
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }

        AdManager.adView?.destroy()
        AdManager.adView = null
        AdManager.appOpenAd = null
        AdManager.interstitialAd = null
        AdManager.adShowing = false
        AdManager.rewardedAd = null
        AdManager.inlineBanner = null
        callback(rewardItem)
    }
}
