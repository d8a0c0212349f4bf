// Stand-in for the readable name of compose-foundation's InteractionSource, whose interactions ListCollector0-2
// collect: flow is that source's interactions.
package app.flow

import A3.S_2
import androidx.compose.foundation.interaction.InteractionSource

typealias FlowHolder = InteractionSource

val FlowHolder.flow: S_2
    get() = S_2(interactions)
