// Stand-in for the readable name runtime.NodeUpdater: the SkippableUpdater(composer) constructor.
package runtime

import N.p_2
import androidx.compose.runtime.SkippableUpdater

fun NodeUpdater(composer: p_2): SkippableUpdater<Any> = SkippableUpdater(composer.composer)
