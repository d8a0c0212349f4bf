// Stand-in for the readable name of androidx.datastore.core.InterProcessCoordinator, the coordinator of a store's
// file (its lock, version and change notifications).
package app.datastore

typealias DataStoreInit = androidx.datastore.core.InterProcessCoordinator
