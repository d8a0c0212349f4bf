/*
 * Holds a suspending block; invoking the object runs the block and returns its result.
 */
package app.datastore

class BlockInvokeCoroutine(private val block: suspend () -> Any?) {
    suspend operator fun invoke() = block()
}
