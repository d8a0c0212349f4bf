package L

import N.p_2
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign

// The app's own lambda under its shrunk name (1 is its merge id): the title slot of UiSupport.bottomSheet's
// AlertDialog, { Text(title) }, centred when centered (the bottomSheet argument the files call `shown`; which
// effect it had is not recoverable).
class P1_2(private val kind: Int, private val title: String?, private val centered: Boolean) : (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, changed: Int) {
        if (title != null) {
            composer.call { Text(title, textAlign = if (centered) TextAlign.Center else null) }
        }
    }
}
