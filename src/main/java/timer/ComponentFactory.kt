/*
 * Creates a SleepTimer for index 0 and a ThemeColors for any other index, both from the app's
 * application context.
 */
package timer

import com.candypot.sleepremote.base.MainApp

class ComponentFactory(
    val app: MainApp,
    val index: Int
) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 -> SleepTimer(app.applicationContext)
            else -> ThemeColors(app.applicationContext)
        }
}
