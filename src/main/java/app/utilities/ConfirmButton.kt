/*
 * Unlike the cancel button, it can leave the dialog up and can be disabled. hides and enabled are
 * fixed at construction, so changing either needs a new instance.
 */
package app.utilities

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.call
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The confirm button of UiSupport.bottomSheet, labelled [text]; none is drawn without [onConfirm]. A click hides
 * the dialog when [hides], then runs [onConfirm].
 */
class ConfirmButton(
    private val onConfirm: (() -> Any?)?,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val hides: Boolean,
    private val visible: MutableState<Boolean>?,
    private val sheetState: StateFlow<Boolean>?,
    private val text: String?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (onConfirm != null) {
            composer.call {
                // With enabled false the button is still drawn but ignores clicks, so onConfirm
                // never runs.
                TextButton(
                    onClick = {
                        if (hides) {
                            // visible and a mutable sheetState are cleared only when hides is
                            // true. With hides false, onConfirm runs while the dialog stays shown.
                            visible?.value = false
                            (sheetState as? MutableStateFlow<Boolean>)?.value = false
                        }
                        onConfirm.invoke()
                    },
                    enabled = enabled
                ) {
                    // A null text shows an empty label.
                    Text(text.orEmpty())
                }
            }
        }
    }
}
