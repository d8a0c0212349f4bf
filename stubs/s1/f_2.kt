// Stand-in for the shrunk name of androidx.datastore.core.FileStorage(serializer, produceFile): the storage of the
// file produceFile gives. It hands on to the public OkioStorage, since the serializer FileStorage would take for
// preferences is internal; OkioStorage keeps the same file format and also refuses a second active store on one file.
package s1

import androidx.datastore.core.Storage
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.core.okio.OkioStorage
import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath

fun <T> f_2(serializer: OkioSerializer<T>, produceFile: () -> File): Storage<T> =
    OkioStorage(FileSystem.SYSTEM, serializer) { produceFile().toOkioPath() }
