// Stand-in for androidx.datastore.core.okio.OkioStorage, whose fields are private: environment = its file system,
// file = its canonical path (absolute and normalized, made once), createInit = its coordinator producer; the
// companion's activeFiles, guarded by activeFilesLock, are the paths a connection is open on.
package app.datastore2

import androidx.datastore.core.okio.createSingleProcessCoordinator
import okio.FileSystem
import okio.Path

class DataStoreFactory(
    @JvmField val environment: FileSystem,
    producePath: () -> Path,
    @JvmField val createInit: (Path, FileSystem) -> Any? = { path, _ -> createSingleProcessCoordinator(path) },
)
{
    @JvmField
    val file: Lazy<Path> = lazy {
        val path = producePath()
        check(path.isAbsolute) {
            "OkioStorage requires absolute paths, but did not get an absolute path from producePath = $producePath, instead got $path"
        }
        path.normalized()
    }

    companion object
    {
        @JvmField
        val activeFiles = mutableSetOf<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}
