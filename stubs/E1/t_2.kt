// Stand-in for the shrunk name of NavDeepLinkBuilder.DeepLinkDestination (private): one destination of the task
// stack a deep link builds, with its arguments.
package E1

import android.os.Bundle

class t_2(
    @JvmField val destinationId: Int,
    @JvmField val arguments: Bundle?,
)
