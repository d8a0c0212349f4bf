package app.ui2

/**
 * One row of the settings list. A disabled row ignores clicks; with [darkenOnDisable] its text is
 * also dimmed. [active] only tints a checked switch track (full when active, faded otherwise).
 */
class ActionItem(
    val title: String,
    val summary: String? = null,
    val enabled: Boolean = true,
    val active: Boolean = true,
    val darkenOnDisable: Boolean = false,
    val onClick: () -> Any? = {},
)
