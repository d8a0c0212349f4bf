// Stand-in for the readable name runtime.NodeUpdater: the SkippableUpdater(composer) constructor.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

fun NodeUpdater(composer: Composer): SkippableUpdater<Any> = SkippableUpdater(composer)
