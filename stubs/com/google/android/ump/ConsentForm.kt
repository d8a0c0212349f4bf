// Stand-in for com.google.android.ump.ConsentForm (Google's consent SDK, UMP, not served here): only its dismissed
// listener is used.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
