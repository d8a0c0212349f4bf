// Stand-in for com.google.android.ump.ConsentInformation (Google's consent SDK, UMP, not served here): plain and
// offline. The info update succeeds at once, ads may be requested and privacy options are not required, unless a
// test's own setForTest call says otherwise.
package com.google.android.ump

import android.app.Activity

class ConsentInformation internal constructor() {
    /**
     * These start as true and NOT_REQUIRED; the UMP SDK answers false and UNKNOWN on a fresh
     * install until an info update has run.
     */
    private var canRequest = true
    var privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED
        private set

    fun canRequestAds(): Boolean = canRequest

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccess: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailure: OnConsentInfoUpdateFailureListener
    ) {
        onConsentInfoUpdateSuccess.onConsentInfoUpdateSuccess()
    }

    /** A test's own call: what the consent answers from now on. */
    fun setForTest(canRequestAds: Boolean, privacyOptions: PrivacyOptionsRequirementStatus) {
        canRequest = canRequestAds
        privacyOptionsRequirementStatus = privacyOptions
    }

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
