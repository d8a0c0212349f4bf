// Stand-in for the shrunk name of androidx.compose.runtime.Composer (ComposerImpl). The real Composer is a
// sealed interface, so this class wraps the real composer and gives its members the shrunk names that the
// compiled-form code calls. Source Compose code hands a compiled-form function `N.p_2(currentComposer)`.
package N

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
class p_2(@JvmField val composer: Composer)
{
    /** startRestartGroup */
    fun W(key: Int): p_2
    {
        composer.startRestartGroup(key)
        return this
    }

    /** endRestartGroup; the scope's `d` is its updateScope */
    fun t(): o0_2? = composer.endRestartGroup()?.let { o0_2(it) }

    /** rememberedValue; the empty marker comes back as [l_2.a] */
    fun K(): Any?
    {
        val value = composer.rememberedValue()
        return if (value === Composer.Empty) l_2.a else value
    }

    /** updateRememberedValue */
    fun e0(value: Any?) = composer.updateRememberedValue(value)

    /** startReplaceGroup */
    fun U(key: Int) = composer.startReplaceGroup(key)

    /** startReplaceableGroup */
    @Suppress("DEPRECATION")
    fun V(key: Int) = composer.startReplaceableGroup(key)

    /** end(isNode): endNode for true, the end of a replace(able) group for false */
    fun r(isNode: Boolean)
    {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }

    /** skipping */
    fun A(): Boolean = composer.skipping

    /** skipToGroupEnd */
    fun P() = composer.skipToGroupEnd()

    /** compoundKeyHash */
    val P: Int get() = composer.compoundKeyHash

    /** changed(Any?) */
    fun g(value: Any?): Boolean = composer.changed(value)

    /** changed(Boolean) */
    fun h(value: Boolean): Boolean = composer.changed(value)

    /** changedInstance */
    fun i(value: Any?): Boolean = composer.changedInstance(value)

    /** changed(Int) */
    fun e(value: Int): Boolean = composer.changed(value)

    /** startDefaults */
    fun R() = composer.startDefaults()

    /** defaultsInvalid */
    fun z(): Boolean = composer.defaultsInvalid

    /** endDefaults */
    fun s() = composer.endDefaults()

    /** consume (CompositionLocal.current) */
    fun <T> l(local: CompositionLocal<T>): T = composer.consume(local)

    /** currentCompositionLocalMap */
    fun n(): CompositionLocalMap = composer.currentCompositionLocalMap

    /** applier */
    val a_3: Applier<*> get() = composer.applier

    /** startReusableNode */
    fun Y() = composer.startReusableNode()

    /** inserting */
    val O_3: Boolean get() = composer.inserting

    /** createNode */
    fun m(factory: () -> Any?) = composer.createNode(factory)

    /** useNode */
    fun h0() = composer.useNode()

    /** Runs a source-form composable with the wrapped composer, as the runtime's invokeComposable does. */
    @Suppress("UNCHECKED_CAST")
    fun <T> call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 1)
}
