// Stand-in for com.google.android.ump.ConsentRequestParameters and its Builder (Google's consent SDK, UMP, not
// served here): carries nothing offline.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
