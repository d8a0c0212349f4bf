// Stand-in for the shrunk name of PreferenceDataStoreFactory's produceFile wrapper ($create$delegate$1): the file
// must end in .preferences_pb, and its absolute form is used.
package B

import java.io.File

class h_2(private val produceFile: () -> Any?, id: Int) : () -> File
{
    override fun invoke(): File
    {
        val file = produceFile() as File
        check(file.extension == "preferences_pb") {
            "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
        }
        return file.absoluteFile
    }
}
