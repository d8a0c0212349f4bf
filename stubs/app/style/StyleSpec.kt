// Stand-in for the readable name app.style.StyleSpec: androidx.compose.ui.Modifier.
package app.style

typealias StyleSpec = androidx.compose.ui.Modifier
