// Stand-in for the shrunk name of androidx.datastore.core.handlers.ReplaceFileCorruptionHandler.
package q1

typealias c_2<T> = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<T>
