/*
 * Every index other than 1 does nothing, so only the closing button needs this action to act.
 */
package app.ads

/**
 * Button action of the Google Play services message: index 1 closes the activity.
 */
class PermissionHelperAction(
    private val helper: PermissionHelper,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            1 -> helper.activity.finish()
            else -> {}
        }
    }
}
