// Stand-in for the readable name app.insets.InsetsSpec: androidx.compose.ui.window.DialogProperties.
package app.insets

typealias InsetsSpec = androidx.compose.ui.window.DialogProperties
