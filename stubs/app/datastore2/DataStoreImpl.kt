// Stand-in for androidx.datastore.core.okio.OkioStorageConnection (internal), the connection to a store's file:
// read() reads it with the serializer (the serializer's default value while there is no file), handle = its
// coordinator, and close() runs onClose, which lets the file be opened again.
package app.datastore2

import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.okio.OkioSerializer
import okio.FileSystem
import okio.Path
import okio.buffer

class DataStoreImpl(
    private val fileSystem: FileSystem,
    private val path: Path,
    private val serializer: OkioSerializer<*>,
    @JvmField val handle: InterProcessCoordinator,
    private val onClose: () -> Unit,
)
{
    /**
     * Reads still work after close() here, while OkioStorageConnection throws
     * IllegalStateException once it is closed.
     */
    suspend fun read(): Any? =
        if (fileSystem.exists(path)) fileSystem.source(path).buffer().use { serializer.readFrom(it) } else serializer.defaultValue

    fun close() = onClose()
}
