/*
 * Wraps a LazyListScope, delegating every list call to it, and adds prefsGroup for titled groups
 * of settings. Each group becomes one lazy item, so its divider, title and rows scroll and recycle
 * as a unit.
 */
package app.ui2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The settings list as the list builder sees it: the lazy list itself, plus titled groups.
 */
class PrefsScope(listScope: LazyListScope) : LazyListScope by listScope {

    /**
     * Adds one item: a divider, the group title in the primary colour, then the group's rows.
     */
    fun prefsGroup(@StringRes titleRes: Int, content: (Composer, Int) -> Any?) {
        // The item has no key, so its place in the list identifies it.
        item {
            Column {
                HorizontalDivider()
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall,
                )
                // content runs inside the Column with the current composer and a changed mask of
                // 0, so its rows stack under the title.
                content(currentComposer, 0)
            }
        }
    }
}
