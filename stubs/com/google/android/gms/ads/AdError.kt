// Stand-in for com.google.android.gms.ads.AdError and LoadAdError (Google Mobile Ads SDK, not served here).
// The offline stand-ins never fail, so nothing here builds one; they exist as the callbacks' parameter types.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
