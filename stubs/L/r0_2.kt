// Stand-in for the shrunk name of material3's Listener (package-private), the accessibility and
// touch-exploration listener that an unreached library lambda merged into app.autostart.SettingsActions
// unregisters.
package L

import android.view.accessibility.AccessibilityManager

abstract class r0_2 :
    AccessibilityManager.AccessibilityStateChangeListener,
    AccessibilityManager.TouchExplorationStateChangeListener
