/*
 * Success counterpart of ConsentErrorHandler: once the consent update succeeds, it forwards to the
 * supplied action.
 */
package app.listeners

import com.google.android.ump.ConsentInformation

/**
 * A successful consent info update runs the action. The index only tells the shared instances apart.
 */
class ConsentResultHandler(
    private val action: () -> Unit,
    private val index: Int
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        action()
    }
}
