/*
 * Runs as a two-argument coroutine body. invoke makes a fresh copy through create and starts
 * invokeSuspend, which writes the minutes under pref_sleepTimerTime in commonDataStore and
 * afterwards hands them to SleepTimer.applyMinuteTimer. label tells a first pass (0) apart from a
 * pass resumed after the write suspended (1). Exceptions from either pass end up in one nullable
 * variable instead of propagating.
 */
package app.autostart

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import app.ads.AppBase
import app.settings.commonDataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import android.util.Log
import com.candypot.sleepremote.base.MainApp
import timer.SleepTimer

/**
 * Stores the sleep timer time in the preferences, logging any failure,
 * and then passes the new value to the app's time helper.
 */
class SleepTimerSaver(
    @JvmField val screen: SettingsScreen,
    @JvmField val timerMinutes: Int,
    completion: Continuation<Any?>?
) : g3.j_2(2, completion), (Any?, Any?) -> Any?
{
    /**
     * 0 before the first run and 1 once the datastore write has been started; any other value
     * makes invokeSuspend throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    {
        return SleepTimerSaver(screen, timerMinutes, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        // The casts throw ClassCastException if the first argument is not a CoroutineScope. The
        // new instance starts at label 0, so each invocation runs the write from the top.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SleepTimerSaver).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any?
    {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val minutes = timerMinutes
        val error: Exception? = if (label != 0)
        {
            if (label != 1)
            {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try
            {
                R2.f_2.e0(result)
                null
            }
            catch (e: Exception)
            {
                e
            }
        }
        else
        {
            R2.f_2.e0(result)
            val key = intPreferencesKey("pref_sleepTimerTime")
            val state: MutableStateFlow<Int> = screen.context.settingsViewModel.settings.sleepTimerTime
            try
            {
                val applicationContext: Context = AppBase.instance.applicationContext
                val dataStore = applicationContext.commonDataStore
                // The preference entry and the in-memory sleepTimerTime flow are set in the same
                // block, so the value that the settings screen reads moves together with the
                // stored one whenever this block runs.
                val writer: suspend (MutablePreferences) -> Unit = { it[key] = minutes; state.value = minutes }
                // Set before the call, so that if it suspends, the resumed pass takes the label-1
                // branch instead of writing again.
                this.label = 1
                if (u1.i_2.r(dataStore, writer, this) === suspended)
                {
                    return suspended
                }
                null
            }
            catch (e: Exception)
            {
                e
            }
        }
        if (error != null)
        {
            Log.e("put", Log.getStackTraceString(error))
        }
        // Reached after a logged failure too, so the sleep timer is applied with the new minutes
        // even when the preference write threw.
        SleepTimer.applyMinuteTimer(MainApp.instance.sleepTimer(), minutes = minutes)
        return Unit
    }
}
