// Stand-in for the readable name ui.UiModifier: androidx.compose.ui.Modifier.
package ui

typealias UiModifier = androidx.compose.ui.Modifier
