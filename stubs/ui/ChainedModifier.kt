// Stand-in for the readable name ui.ChainedModifier: androidx.compose.ui.Modifier.
package ui

typealias ChainedModifier = androidx.compose.ui.Modifier
