package co.lorbemex.android.commons.util

import android.graphics.Bitmap
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat

internal object FileUtil {

    private const val BYTES_FILE_SIZE = 1024

    /**
     * Copy input stream to the provided file.
     *
     * @param input Input stream.
     * @param file Destination file.
     * @throws IOException If I/O error occurs.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyInputStreamToFile(
        input: InputStream,
        file: File
    ) {
        // Copies in 1024-byte chunks. The loop ends on -1 (end of stream) and also on a read of 0.
        FileOutputStream(file).let { out ->
            try {
                val buff = ByteArray(BYTES_FILE_SIZE)
                var read = 0

                while (true) {
                    read = input.read(buff)
                    if (read <= 0) {
                        break
                    }
                    out.write(buff, 0, read)
                }
                out.close()
            } catch (e: IOException) {
                // A partially written file is deleted before the exception is rethrown. A failed
                // delete is only logged.
                IOUtil.closeQuietly(out)
                if (!file.delete()) {
                    Logger.d("Failed to delete %s", file.absolutePath)
                }
                throw e
            }
        }

        // This is reached only after a successful copy, so on failure the input stream stays open
        // for the caller.
        input.close()
    }

    /**
     * Check if a file exists.
     *
     * @param filename
     * @return True if the file exists, false otherwise.
     */
    @JvmStatic
    fun exists(filename: String?): Boolean {
        if (filename == null) {
            return false
        }

        // False for directories as well as for missing paths.
        return File(filename).isFile
    }

    /**
     * Get the file size.
     *
     * @param filename
     * @return The file size in bytes, -1 if the file does not exist.
     */
    @JvmStatic
    fun getFileSize(filename: String?): Long {
        if (filename == null) {
            return -1
        }

        val file = File(filename)
        var fileSize: Long = -1

        if (file.isFile) {
            Logger.d("delete [%s]", file.absolutePath)
            fileSize = file.length()
        }

        return fileSize
    }

    /**
     * Convert bytes file size to MB
     *
     * @param fileSize The file size in bytes
     * @return The file size in MB
     */
    @JvmStatic
    fun getFileSizeInMB(fileSize: Long): Double {
        // Uses decimal megabytes with one decimal place: 2,345,678 bytes becomes 2.345678, which
        // rounds to 2.3.
        val fileSizeInMB = fileSize / 1000000.0
        return Math.round(fileSizeInMB * 10.0) / 10.0
    }

    /**
     * Check if the filename is inside the provided directory.
     *
     * @param filename The file to check
     * @param dir The directory to check against
     * @return true if the file exists in the directory, false otherwise
     */
    @JvmStatic
    fun isFileInDir(filename: String?, dir: File?): Boolean {
        if (filename == null || dir == null) {
            return false
        }
        val file = File(filename)

        return (dir.isDirectory() && file.exists() && file.isFile() && file.canonicalFile.startsWith(
            dir.canonicalFile
        ))
    }

    /**
     * Remove the specified file.
     *
     * @param filename
     * @return true if the file is removed, false otherwise.
     */
    @JvmStatic
    fun removeFile(filename: String?): Boolean {
        if (filename == null) {
            return false
        }

        val file = File(filename)
        val deleted: Boolean

        if (file.isFile) {
            Logger.d("Delete file %s", file.absolutePath)
            deleted = file.delete()
        } else {
            deleted = false
        }

        return deleted
    }

    /**
     * Save temporary image file.
     *
     * @param outputDir Directory to save.
     * @param filename File name prefix, must be at least 3 characters long.
     * @param bitmap Bitmap to save.
     * @return Path to the file on success, null on error.
     */
    @JvmStatic
    fun saveTempImage(
        outputDir: File?,
        filename: String?,
        bitmap: Bitmap
    ): String? {
        var fileName: String? = null
        var fos: FileOutputStream? = null

        try {
            // `createTempFile` throws `IllegalArgumentException` for a prefix under 3 characters,
            // and this is not caught here. A null `outputDir` uses the default temp directory.
            val image = File.createTempFile(filename, ".jpg", outputDir)
            fileName = image.absolutePath

            fos = FileOutputStream(image)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
            fos.flush()
        } catch (e: IOException) {
            Logger.w(e, "Failed to save a temp image file")
            fileName = null
        } catch (e: IllegalStateException) {
            Logger.w(e, "Failed to save a temp image file")
            fileName = null
        } finally {
            IOUtil.closeQuietly(fos)
        }

        return fileName
    }

    /**
     * Format file size in bytes.
     *
     * @param file File to get size from.
     * @return Formatted file size.
     */
    public fun formatFileSize(file: File): String {
        // Uses 1024-based units: 1,572,864 bytes gives "1.5 MB" and 1536 gives "1.5 KB". Under
        // 1024 bytes the raw double is printed, as in "500.0 Bytes".
        var sizeDbl: Double = file.length().toDouble()

        val km: Double = sizeDbl / BYTES_FILE_SIZE // kilo bytes
        val megabyte: Double = km / BYTES_FILE_SIZE // mega bytes
        val df: DecimalFormat = DecimalFormat("#.#")
        if (megabyte >= 1) {
            sizeDbl = megabyte
            return df.format(sizeDbl) + " MB"
        } else if (km >= 1) {
            sizeDbl = km
            return df.format(sizeDbl) + " KB"
        }
        return sizeDbl.toString() + " Bytes"
    }
}
