package app.ads

import androidx.compose.runtime.Composer
import app.compose.call
import com.candypot.sleepremote.MainActivity
import kotlin.jvm.internal.Lambda

class NestedComposableWrapper(
    val holder: AdManager,
    val activity: MainActivity,
    val paramA: Int,
    val paramB: Int,
    val paramC: Int,
    val actionA: () -> Any?,
    val actionB: () -> Any?,
    val flagsA: Int,
    val flagsB: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The flags are not needed: AdPromptDialog runs as source Compose code. The second argument
        // is ignored.
        composer.call { holder.AdPromptDialog(activity, paramA, paramB, paramC, { actionA() }, { actionB() }) }
        return Unit
    }

}
