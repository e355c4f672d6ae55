package app.navigation3

import android.content.Context
import app.result.None
import app.result.Option
import app.result.Some
import timber.log.Timber
import java.io.File

/**
 * Responsible for managing temp files for the app.
 */
class TempFileStore(private val context: Context) {

    /**
     * Returns a file with the given name in the app's temp directory, creating the directory if needed.
     * Any existing file with the same name is deleted first.
     */
    fun tempFile(name: String): File {
        // The directory sits under filesDir, which is app-private internal storage, and stays
        // there until clearTempDir deletes it.
        val tmpDir = File(context.filesDir.path + "/$TEMP_FOLDER_NAME")
        if (tmpDir.exists().not()) {
            tmpDir.mkdirs()
        }

        val file = File("${context.filesDir.path}/$TEMP_FOLDER_NAME/$name")
        // Deleting first keeps content left by an earlier call with the same name out of the
        // returned File.
        if (file.exists()) {
            file.delete()
        }
        return file
    }

    /**
     * Deletes the app's temp directory and everything in it.
     */

    fun clearTempDir() {
        try {
            val tmpDir = File(context.filesDir.path + "/$TEMP_FOLDER_NAME")
            if (tmpDir.exists()) {
                tmpDir.deleteRecursively()
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Writes a byte array to a file with the given name in the app's temp directory.
     * Returns [None] if the file could not be written.
     */
    fun saveBytes(byteArray: ByteArray, fileName: String): Option<File> {
        // Directory setup and the write share one try, so any failure in either returns None
        // instead of throwing.
        return try {
            val file = tempFile(name = fileName)

            file.writeBytes(byteArray)
            Some(file)
        } catch (ex: Exception) {
            Timber.d(ex)
            None
        }
    }

    companion object {
        private const val TEMP_FOLDER_NAME = "tmp"
    }
}
