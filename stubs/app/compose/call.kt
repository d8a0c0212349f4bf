// Stand-in for compose-runtime's invokeComposable (internal): compiled-form code runs a source-form composable
// with the composer it was handed, as a composable lambda is invoked.
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)
