/*
 * Supplies shared one-argument callbacks that ignore their argument whatever their index; the
 * index only tells the instances apart.
 */
package app.ads

class AdArgCheckLambda(
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            else -> {}
        }
    }

    companion object {
        @JvmField val ADS_CHECK_0 = AdArgCheckLambda(0)
        @JvmField val ADS_CHECK_1 = AdArgCheckLambda(1)
        @JvmField val ADS_CHECK_2 = AdArgCheckLambda(2)
        @JvmField val ADS_CHECK_3 = AdArgCheckLambda(3)
    }
}
