// Stand-in for com.google.android.ump.FormError (Google's consent SDK, UMP, not served here). The offline stand-ins
// never fail, so nothing here builds one; it exists as the listeners' parameter type.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
