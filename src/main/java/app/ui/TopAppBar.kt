/*
 * Wraps Material 3's TopAppBar under the same name, so the call inside needs the full package name
 * to avoid calling itself.
 */
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.candypot.sleepremote.R

// The app's top bar: the app name as its title.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar() {
    androidx.compose.material3.TopAppBar(title = { Text(stringResource(R.string.app_name)) })
}
