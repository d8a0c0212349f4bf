/*
 * Zero-argument functions that do nothing and return Unit. The five shared instances differ only
 * in caseIndex, which invoke never reads.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class EmptyLambda(arity: Int, private val caseIndex: Int) : Lambda<Any>(arity), Function0<Any> {
    companion object {
        @JvmField val EMPTY_A = EmptyLambda(0, 0)
        @JvmField val EMPTY_B = EmptyLambda(0, 1)
        @JvmField val EMPTY_C = EmptyLambda(0, 2)
        @JvmField val EMPTY_D = EmptyLambda(0, 3)
        @JvmField val EMPTY_E = EmptyLambda(0, 4)
    }
    override fun invoke() = Unit
}
