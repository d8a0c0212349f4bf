package app.ads

/**
 * Every instance does nothing, whatever its index. The index only tells the shared instances
 * apart.
 */
class NoOpLambda(
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        when(index) {
            else -> {}
        }
    }

    /**
     * These are shared instances used as default callbacks, so no new lambda is made for each use.
     */
    companion object {
        @JvmField val NO_OP_0 = NoOpLambda(0)
        @JvmField val NO_OP_1 = NoOpLambda(1)
        @JvmField val NO_OP_2 = NoOpLambda(2)
        @JvmField val NO_OP_3 = NoOpLambda(3)
        @JvmField val NO_OP_4 = NoOpLambda(4)
        @JvmField val NO_OP_5 = NoOpLambda(5)
        @JvmField val NO_OP_6 = NoOpLambda(6)
        @JvmField val NO_OP_7 = NoOpLambda(7)
        @JvmField val NO_OP_8 = NoOpLambda(8)
        @JvmField val NO_OP_9 = NoOpLambda(9)
        @JvmField val NO_OP_10 = NoOpLambda(10)
        @JvmField val NO_OP_11 = NoOpLambda(11)
        @JvmField val NO_OP_12 = NoOpLambda(12)
    }
}
