/*
 * Runs as a two-argument coroutine body. invoke always starts a fresh instance made by create, so
 * each run gets its own list. On the first pass, owner.interactions is passed to S_2, and the
 * result is handed to S_2.k together with a StateListCollector in mode 0 that holds the list and
 * the boolean state. When resumed with label 1, the body only returns Unit.
 */
package app.flow

import A3.S_2
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that collects the interaction source's interactions into a new list, using collector mode 0.
 */
class ListCollector0(
    @JvmField val owner: InteractionSource,
    @JvmField val state: MutableState<Boolean>,
    completion: Continuation<Any?>?
) : g3.j_2(2, completion), (Any?, Any?) -> Any?
{
    /**
     * 0 before the first run and 1 after collection has been started; a resume at 1 returns Unit,
     * and any other value throws.
     */
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    {
        return ListCollector0(owner, state, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ListCollector0).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any?
    {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0)
        {
            if (label != 1)
            {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            R2.f_2.e0(result)
            return Unit
        }
        R2.f_2.e0(result)
        // The list is local to this pass, so only the collector built below holds it.
        val list = ArrayList<Any?>()
        val flow = S_2(owner.interactions)
        val collector = StateListCollector(list, state, 0)
        this.label = 1
        // The result of the collect call is ignored; this coroutine always reports suspension here.
        S_2.k(flow, collector, this)
        return suspended
    }
}
