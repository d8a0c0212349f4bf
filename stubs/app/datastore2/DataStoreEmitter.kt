// Stand-in for the onClose lambda OkioStorage gives its connection (1 is its merge id): the file is no longer an
// active one.
package app.datastore2

class DataStoreEmitter(private val factory: DataStoreFactory, id: Int) : () -> Unit
{
    override fun invoke()
    {
        synchronized(DataStoreFactory.activeFilesLock) {
            DataStoreFactory.activeFiles.remove(factory.file.value.toString())
        }
    }
}
