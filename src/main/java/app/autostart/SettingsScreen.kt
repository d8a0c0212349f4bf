package app.autostart

import L.o2_2
import N.Q_2
import N.W_2
import N.o0_2
import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.base.MainApp
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.ui2.L_2

/**
 * Each row function builds an L_2 item and passes it to a screen method together with a handler or
 * callback. When composer.t() returns a scope, it then attaches a restart lambda carrying the same
 * arguments.
 */
class SettingsScreen(mainActivity: MainActivity) : u1.i_2()
{
    @JvmField
    val context: MainActivity = mainActivity

    /**
     * ScreenAction index 2 goes to the view model. The reset and clear-history rows use indices 0
     * and 1.
     */
    @JvmField
    val viewModel: a3.i_2 = a3.i_2(ScreenAction(this, 2))

    fun Content(changed: Int, composer: N.p_2)
    {
        composer.W(-304749669)
        j(ScreenCallback(this, 0), composer, 64)
        // When no scope is returned, no restart lambda is attached. ScreenRestart index 0 belongs
        // to Content, and 1 and 2 to the two button rows.
        val restartScope: o0_2? = composer.t()
        if (restartScope != null)
        {
            restartScope.d = ScreenRestart(this, changed, 0)
        }
    }

    companion object
    {
        @JvmStatic
        fun AlarmSwitchRow(screen: SettingsScreen, isTipsEnabled: Boolean, composer: N.p_2, changed: Int)
        {
            composer.W(-208587910)
            val cached = composer.K()
            val empty: Q_2 = N.l_2.a
            // A new scope is built only when the cached value is the empty marker. Otherwise the
            // cached holder's scope is reused. The other rows repeat this pattern.
            val scope: x3.y_2 =
                ((if (cached === empty) androidx.work.a_2.p(N.c_2.A(composer), composer) else cached) as N.x_2).n
            composer.U(-1197746480)
            var dialogState = composer.K()
            // A new flag starting at false is made only when the cached value is the empty marker.
            // This way an existing flag is not reset to false by rerunning this row.
            if (dialogState === empty)
            {
                dialogState = N.c_2.M(false, Q_2.s)
                composer.e0(dialogState)
            }
            val showDialog = dialogState as W_2
            composer.r(false)
            // DialogOpener and the call below share the same showDialog flag.
            val item = L_2(
                null, J3.a_2.S(2131689689, composer), 0L, null, isTipsEnabled, false, true,
                DialogOpener(0, screen, showDialog), null, 301
            )
            val activity = screen.context
            // Unlike the toggle rows, the state object itself is passed here, not its current
            // value.
            screen.f(
                item, activity.d().c.u, R2.k_2.d0(activity, 2130903040, 2130903043),
                PreferenceChangeHandler(scope, screen, 2), composer, 33344
            )
            (activity.G.value as app.ads.B_2).b(showDialog, 2131689624, composer, 518)
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                // Each row passes its own distinct index to RowRestart, from 0 to 10.
                restartScope.d = RowRestart(screen, isTipsEnabled, changed, 2)
            }
        }

        @JvmStatic
        fun WakeUpToggleRow(screen: SettingsScreen, isTipsEnabled: Boolean, composer: N.p_2, changed: Int)
        {
            composer.W(-782070357)
            val cached = composer.K()
            val scope: x3.y_2 =
                ((if (cached === N.l_2.a) androidx.work.a_2.p(N.c_2.A(composer), composer) else cached) as N.x_2).n
            // The stored value must be a Boolean. Any other type throws ClassCastException while
            // this row is composed.
            screen.c(
                L_2(
                    null, J3.a_2.S(2131689690, composer), 0L, J3.a_2.S(2131689664, composer), isTipsEnabled,
                    false, true, null, null, 421
                ),
                screen.context.d().c.p.value as Boolean, PreferenceChangeHandler(scope, screen, 3), composer, 4096
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = RowRestart(screen, isTipsEnabled, changed, 3)
            }
        }

        @JvmStatic
        fun ScreenOffToggleRow(screen: SettingsScreen, isTipsEnabled: Boolean, composer: N.p_2, changed: Int)
        {
            composer.W(-1821743028)
            val cached = composer.K()
            val scope: x3.y_2 =
                ((if (cached === N.l_2.a) androidx.work.a_2.p(N.c_2.A(composer), composer) else cached) as N.x_2).n
            screen.c(
                L_2(
                    null, J3.a_2.S(2131689691, composer), 0L, J3.a_2.S(2131689665, composer), isTipsEnabled,
                    false, true, null, null, 421
                ),
                screen.context.d().c.z.value as Boolean, PreferenceChangeHandler(scope, screen, 4), composer, 4096
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = RowRestart(screen, isTipsEnabled, changed, 4)
            }
        }

        @JvmStatic
        fun SleepTimeRow(screen: SettingsScreen, isTipsEnabled: Boolean, composer: N.p_2, changed: Int)
        {
            composer.W(1451251671)
            val s1 = J3.a_2.S(2131689692, composer)
            val s2: String
            // With tips off, a fixed string is shown and the stored time is not read at all.
            if (!isTipsEnabled)
            {
                composer.U(-596439613)
                s2 = J3.a_2.S(2131689666, composer)
            }
            else
            {
                composer.U(-1309691764)
                MainApp.v
                t1.b_2.i().b()
                val activity = screen.context
                val value = u1.g_2.d(activity.d().c.w, composer).value as String
                // The stored time string is parsed into a Calendar, and only its millisecond
                // instant is formatted.
                val timeInMillis = w2.b_2.g(value).timeInMillis
                val string = activity.getString(2131689673)
                val format = activity.getString(2131689535)
                val locale = Locale.getDefault()
                // The formatted time is inserted into the string resource's format. For example,
                // if the date pattern were HH:mm, a time of 22:30 would give 22:30 in that slot.
                s2 = String.format(string, SimpleDateFormat(format, locale).format(timeInMillis))
            }
            composer.r(false)
            // Bits 1 to 3 of changed move to bits 4 to 6. For example, changed 6 gives (6 shl 3)
            // and 0x70 = 0x30, so the flags become 0x1030.
            screen.l(
                L_2(null, s1, 0L, s2, false, false, true, null, null, 437), isTipsEnabled,
                ScreenCallback(screen, 1), composer, 0x1000 or ((changed shl 3) and 0x70)
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = RowRestart(screen, isTipsEnabled, changed, 5)
            }
        }

        @JvmStatic
        fun SnoozeToggleRow(
            screen: SettingsScreen,
            isTipsEnabled: Boolean,
            isSnoozeEnabled: Boolean,
            composer: N.p_2,
            changed: Int
        )
        {
            composer.W(1812107655)
            val cached = composer.K()
            val scope: x3.y_2 =
                ((if (cached === N.l_2.a) androidx.work.a_2.p(N.c_2.A(composer), composer) else cached) as N.x_2).n
            // This uses the same shift as SleepTimeRow: changed 2 gives 0x10, so the flags become
            // 0x1010.
            screen.l(
                L_2(
                    null, J3.a_2.S(2131689693, composer), 0L, J3.a_2.S(2131689667, composer), false,
                    isSnoozeEnabled, true, null, null, 405
                ),
                isTipsEnabled, PreferenceChangeHandler(scope, screen, 5), composer,
                0x1000 or ((changed shl 3) and 0x70)
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = SnoozeRowRestart(screen, isTipsEnabled, isSnoozeEnabled, changed, 0)
            }
        }

        @JvmStatic
        fun SnoozeDurationRow(
            screen: SettingsScreen,
            isTipsEnabled: Boolean,
            isSnoozeEnabled: Boolean,
            composer: N.p_2,
            changed: Int
        )
        {
            composer.W(474827997)
            val s1 = J3.a_2.S(2131689694, composer)
            val s2: String
            // With snooze off, a fixed string replaces the computed end time.
            if (isSnoozeEnabled)
            {
                composer.U(-748312252)
                val pattern = J3.a_2.S(2131689535, composer)
                val locale = Locale.getDefault()
                val formatter: Format = SimpleDateFormat(pattern, locale)
                // The end time is recomputed from the clock on every run. A stored 15 adds 900000
                // ms to now, so at 10:00 it shows 10:15.
                val currentTimeMillis = System.currentTimeMillis()
                // The stored value is in minutes.
                val endSnoozeTime = formatter.format(
                    (u1.g_2.d(screen.context.d().c.s, composer).value as Number).toLong() * 60000L
                        + currentTimeMillis
                )
                s2 = o3.a_2.K(composer).getString(2131689668, endSnoozeTime)
            }
            else
            {
                composer.U(-748303421)
                s2 = J3.a_2.S(2131689676, composer)
            }
            composer.r(false)
            // Unlike the other l calls, changed is masked with 0x70 without a shift. For example,
            // changed 0x35 gives 0x1030.
            screen.l(
                L_2(null, s1, 0L, s2, false, isTipsEnabled, true, null, null, 405), isSnoozeEnabled,
                ScreenCallback(screen, 2), composer, 0x1000 or (changed and 0x70)
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = SnoozeRowRestart(screen, isTipsEnabled, isSnoozeEnabled, changed, 1)
            }
        }

        @JvmStatic
        fun ResetButtonRow(screen: SettingsScreen, composer: N.p_2, changed: Int)
        {
            composer.W(-2132788814)
            screen.m(
                L_2(
                    null, J3.a_2.S(2131689700, composer), 0L, J3.a_2.S(2131689672, composer), false, false,
                    false, ScreenAction(screen, 0), null, 373
                ),
                composer, 64
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = ScreenRestart(screen, changed, 1)
            }
        }

        @JvmStatic
        fun BedTimeRow(screen: SettingsScreen, isTipsEnabled: Boolean, composer: N.p_2, changed: Int)
        {
            composer.W(1167294951)
            val cached = composer.K()
            val scope: x3.y_2 =
                ((if (cached === N.l_2.a) androidx.work.a_2.p(N.c_2.A(composer), composer) else cached) as N.x_2).n
            MainApp.v
            t1.b_2.i().b()
            val value = u1.g_2.d(screen.context.d().c.w, composer).value as String
            val calendar: Calendar = w2.b_2.g(value)
            // HOUR_OF_DAY gives 24-hour values, so an evening time yields, for example, hour 22
            // and minute 30.
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val o2 = o2_2(hour, minute, true)
            val title = J3.a_2.S(2131689701, composer)
            val pattern = J3.a_2.S(2131689535, composer)
            val locale = Locale.getDefault()
            val formatter: Format = SimpleDateFormat(pattern, locale)
            t1.b_2.i().b()
            // The description is formatted from a string rebuilt from o2 and parsed again, not
            // from calendar directly.
            val time = "${o2.c()}:${o2.d()}"
            val description = formatter.format(w2.b_2.g(time).timeInMillis)
            screen.n(
                L_2(null, title, 0L, description, isTipsEnabled, false, true, null, null, 421), o2,
                PreferenceChangeHandler(scope, screen, 6), composer, 4096
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = RowRestart(screen, isTipsEnabled, changed, 6)
            }
        }

        @JvmStatic
        fun ClearHistoryRow(screen: SettingsScreen, composer: N.p_2, changed: Int)
        {
            composer.W(-1616803918)
            screen.m(
                L_2(
                    null, J3.a_2.S(2131689702, composer), 0L, null, false, false, false,
                    ScreenAction(screen, 1), null, 381
                ),
                composer, 64
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = ScreenRestart(screen, changed, 2)
            }
        }

        @JvmStatic
        fun SoundToggleRow(screen: SettingsScreen, isTipsEnabled: Boolean, composer: N.p_2, changed: Int)
        {
            composer.W(585540624)
            val cached = composer.K()
            val scope: x3.y_2 =
                ((if (cached === N.l_2.a) androidx.work.a_2.p(N.c_2.A(composer), composer) else cached) as N.x_2).n
            screen.c(
                L_2(null, J3.a_2.S(2131689703, composer), 0L, null, isTipsEnabled, false, true, null, null, 429),
                screen.context.d().c.y.value as Boolean, PreferenceChangeHandler(scope, screen, 7), composer, 4096
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = RowRestart(screen, isTipsEnabled, changed, 7)
            }
        }

        @JvmStatic
        fun VolumeSliderRow(screen: SettingsScreen, isTipsEnabled: Boolean, composer: N.p_2, changed: Int)
        {
            composer.W(1090504593)
            val cached = composer.K()
            val scope: x3.y_2 =
                ((if (cached === N.l_2.a) androidx.work.a_2.p(N.c_2.A(composer), composer) else cached) as N.x_2).n
            // The stored volume may be any Number and is truncated by toInt, so 7.9 becomes 7.
            screen.k(
                L_2(null, J3.a_2.S(2131689713, composer), 0L, null, isTipsEnabled, false, false, null, null, 493),
                (screen.context.d().c.o.value as Number).toInt(), s3.a_2(1.0f, 10.0f), 8, false, null,
                PreferenceChangeHandler(scope, screen, 8), composer, 16780288, 48
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = RowRestart(screen, isTipsEnabled, changed, 8)
            }
        }

        @JvmStatic
        fun RingtoneRow(screen: SettingsScreen, isTipsEnabled: Boolean, composer: N.p_2, changed: Int)
        {
            composer.W(247011055)
            val cached = composer.K()
            val scope: x3.y_2 =
                ((if (cached === N.l_2.a) androidx.work.a_2.p(N.c_2.A(composer), composer) else cached) as N.x_2).n
            val item = L_2(null, J3.a_2.S(2131689715, composer), 0L, null, isTipsEnabled, false, true, null, null, 429)
            val activity = screen.context
            // Unlike the toggle rows, the state object itself is passed here, not its current
            // value.
            screen.i(
                item, activity.d().c.s, R2.k_2.d0(activity, 2130903041, 2130903044),
                PreferenceChangeHandler(scope, screen, 9), composer, 33344
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = RowRestart(screen, isTipsEnabled, changed, 9)
            }
        }

        @JvmStatic
        fun VibrationToggleRow(screen: SettingsScreen, isTipsEnabled: Boolean, composer: N.p_2, changed: Int)
        {
            composer.W(252649583)
            val cached = composer.K()
            val scope: x3.y_2 =
                ((if (cached === N.l_2.a) androidx.work.a_2.p(N.c_2.A(composer), composer) else cached) as N.x_2).n
            screen.c(
                L_2(null, J3.a_2.S(2131689723, composer), 0L, null, isTipsEnabled, false, true, null, null, 429),
                screen.context.d().c.q.value as Boolean, PreferenceChangeHandler(scope, screen, 10), composer, 4096
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = RowRestart(screen, isTipsEnabled, changed, 10)
            }
        }

        @JvmStatic
        fun getViewModel(screen: SettingsScreen): u2.g_2
        {
            // Whatever viewModel holds is cast to u2.g_2. A different type throws
            // ClassCastException at this call.
            return screen.viewModel.value as u2.g_2
        }

        @JvmStatic
        fun GeneralToggleRow(screen: SettingsScreen, isTipsEnabled: Boolean, composer: N.p_2, changed: Int)
        {
            composer.W(1331722795)
            val cached = composer.K()
            val scope: x3.y_2 =
                ((if (cached === N.l_2.a) androidx.work.a_2.p(N.c_2.A(composer), composer) else cached) as N.x_2).n
            screen.c(
                L_2(null, J3.a_2.S(2131689682, composer), 0L, null, isTipsEnabled, false, true, null, null, 429),
                screen.context.d().c.x.value as Boolean, PreferenceChangeHandler(scope, screen, 0), composer, 4096
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = RowRestart(screen, isTipsEnabled, changed, 0)
            }
        }

        @JvmStatic
        fun ExtraToggleRow(screen: SettingsScreen, isTipsEnabled: Boolean, composer: N.p_2, changed: Int)
        {
            composer.W(-1890681115)
            val cached = composer.K()
            val scope: x3.y_2 =
                ((if (cached === N.l_2.a) androidx.work.a_2.p(N.c_2.A(composer), composer) else cached) as N.x_2).n
            screen.c(
                L_2(null, J3.a_2.S(2131689683, composer), 0L, null, isTipsEnabled, false, true, null, null, 429),
                screen.context.d().c.t.value as Boolean, PreferenceChangeHandler(scope, screen, 1), composer, 4096
            )
            val restartScope: o0_2? = composer.t()
            if (restartScope != null)
            {
                restartScope.d = RowRestart(screen, isTipsEnabled, changed, 1)
            }
        }
    }
}
