/*
 * Turns a failed consent information update into the continuation the caller supplies, so startup
 * can go on without fresh consent data.
 */
package app.listeners

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * A failed consent info update runs the callback; the error itself is not shown. The index only tells the shared
 * instances apart.
 */
class ConsentErrorHandler(
    private val index: Int,
    private val activity: Activity,
    private val callback: () -> Unit
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        callback()
    }
}
