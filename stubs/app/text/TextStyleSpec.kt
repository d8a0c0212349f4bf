// Stand-in for the readable name app.text.TextStyleSpec: androidx.compose.ui.graphics.Shape.
package app.text

typealias TextStyleSpec = androidx.compose.ui.graphics.Shape
