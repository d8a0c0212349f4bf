package app.autostart

import A3.h0_2
import android.content.Context
import android.util.Log
import com.candypot.sleepremote.base.MainApp

/**
 * Stores the sleep timer time in the preferences, logging any failure,
 * and then passes the new value to the app's time helper.
 */
class SleepTimerSaver(
    @JvmField val currentTime: SettingsScreen,
    @JvmField val timerMinutes: Int,
    completion: e3.d_2<Any?>?
) : g3.j_2(2, completion), m3.e_2<Any?, Any?, Any?>
{
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: e3.d_2<*>): e3.d_2<a3.k_2>
    {
        return SleepTimerSaver(currentTime, timerMinutes, completion as e3.d_2<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        return (create(p1 as x3.y_2, p2 as e3.d_2<*>) as SleepTimerSaver).invokeSuspend(a3.k_2.a)
    }

    override fun invokeSuspend(result: Any?): Any?
    {
        val suspended = f3.a_2.COROUTINE_SUSPENDED
        val label = this.label
        val minutes = timerMinutes
        // An error from the immediate write and one from the resumed write both end up in error,
        // so logging happens in one place.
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
            val key = u1.d_2("pref_sleepTimerTime")
            val state: h0_2 = currentTime.context.d().c.s
            val value: Int? = minutes
            try
            {
                r2.x_2.r
                val applicationContext: Context = R2.d_2.A().applicationContext
                val dataStore = s2.d_2.b(applicationContext)
                val writer = IntPreferenceWriter(state, value, key, null)
                // The label is set before the write, so a suspended write resumes into the label-1
                // branch, which only checks the result.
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
        // A failed write is only logged. The time helper call below still runs with the new
        // minutes whether the write succeeded or not.
        if (error != null)
        {
            Log.e("put", Log.getStackTraceString(error))
        }
        MainApp.v
        w2.b_2.m(t1.b_2.i().b(), false, minutes, 1)
        return a3.k_2.a
    }
}
