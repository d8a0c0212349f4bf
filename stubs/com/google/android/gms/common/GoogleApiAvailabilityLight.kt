// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight (Play services, not served here): answers 0
// (SUCCESS, services available) unless a test's own setResultForTest call sets another code.
package com.google.android.gms.common

import android.content.Context

class GoogleApiAvailabilityLight private constructor() {
    private var result = 0

    fun isGooglePlayServicesAvailable(context: Context): Int = result

    /** A test's own call: the code every later check answers. */
    fun setResultForTest(code: Int) {
        result = code
    }

    companion object {
        private val instance = GoogleApiAvailabilityLight()

        @JvmStatic
        fun getInstance(): GoogleApiAvailabilityLight = instance
    }
}
