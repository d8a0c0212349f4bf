// Stand-in for the shrunk name of androidx.datastore.core.handlers.NoOpCorruptionHandler (internal): it stands for
// "no handler", and app.datastore.P_2 leaves the store factory to put the real one in place.
package U0

/**
 * The id argument is ignored and there is no handleCorruption here, while NoOpCorruptionHandler's
 * handleCorruption rethrows the corruption exception.
 */
class k_2(id: Int)
