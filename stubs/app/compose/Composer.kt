// Stand-in for the readable name app.compose.Composer: the same thing as N.p_2, the wrapped
// androidx.compose.runtime.Composer.
package app.compose

typealias Composer = N.p_2
