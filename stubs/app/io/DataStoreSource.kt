// Stand-in for the readable name of okio.Path, the file a store reads and writes.
package app.io

typealias DataStoreSource = okio.Path
