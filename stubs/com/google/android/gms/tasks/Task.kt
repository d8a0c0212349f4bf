// Stand-in for com.google.android.gms.tasks.Task (Play services tasks, not served here): an already finished task;
// a listener added to it is called at once.
package com.google.android.gms.tasks

class Task<TResult> internal constructor(val isSuccessful: Boolean) {
    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        // The listener runs inside this call; a Play services Task posts it to the main thread
        // instead.
        listener.onComplete(this)
        return this
    }
}
