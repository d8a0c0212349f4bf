// Stand-in for the readable name N.Composer: the same thing as N.p_2, the wrapped androidx.compose.runtime.Composer.
package N

typealias Composer = p_2
