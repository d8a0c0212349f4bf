/*
 * Writes a shared boolean MutableState according to index. Most indexes store a fixed true or
 * false. Index 10 flips the current value. Index 5 first sets the app's udp setting to true and
 * then writes false. Any unlisted index, including negative ones, writes false.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.ads.AppBase
import com.candypot.sleepremote.base.MainApp
import kotlin.jvm.internal.Lambda

class ToggleStateAction(
    val toggleValue: MutableState<Boolean>,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                toggleValue.value = true
            }
            1 -> {
                toggleValue.value = false
            }
             2 -> {
                toggleValue.value = false
            }
            3 -> {
                toggleValue.value = true
            }
            4 -> {
                toggleValue.value = true
            }
            5 -> {
                // The cast throws ClassCastException if AppBase.instance is not a MainApp.
                val app = AppBase.instance as MainApp
                app.settings.udp.value = true
                toggleValue.value = false
            }
            6 -> {
                toggleValue.value = true
            }
            7 -> {
                toggleValue.value = false
            }
             8 -> {
                toggleValue.value = true
            }
            9 -> {
                toggleValue.value = false
            }
            10 -> {
                // For example, false becomes true, and a second call restores false.
                toggleValue.value = !toggleValue.value
            }
            11 -> {
                toggleValue.value = true
            }
            else -> {
                toggleValue.value = false
            }
        }
        return Unit
    }
}
