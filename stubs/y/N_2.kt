// Stand-in for the shrunk name of foundation's FocusablePinnableContainerNode (a Modifier.Node), named only by
// an unreached library lambda merged into app.autostart.SettingsActions.
package y

/**
 * Empty here, while the foundation node pins its pinnable container while focused.
 */
open class N_2 : Z.n_2()
