/*
 * Flips a shared MutableState<Boolean> when invoked, then passes the new value to onChange.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class FlipCheckedAction(
    val onChange: (Boolean) -> Unit,
    val checked: MutableState<Boolean>,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        checked.value = !checked.value
        onChange(checked.value)
    }
}
