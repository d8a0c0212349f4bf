/*
 * A shared callback that does nothing, which AdLoadCallback passes to showAppOpenAd.
 */
package app.ads2

internal object UnitLambda : Function0<Unit> {
    override fun invoke() {
        return Unit
    }
}
