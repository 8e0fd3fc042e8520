/*
 * Writes a multipart/form-data request body onto an HttpURLConnection. The constructor configures
 * the connection and opens its output stream, writePart is called once per part, and finish must
 * come last to write the closing boundary and close the stream. Text goes through a PrintWriter in
 * the given charset, while file bytes are copied straight to the underlying stream.
 */
package co.lorbemex.android.api.helper

import co.lorbemex.android.api.lib.MultipartContent
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.HttpURLConnection
import kotlin.io.copyTo
import kotlin.io.use

/**
 * This class helps to write form-data to the output stream.
 */
internal class MultipartWriter(connection: HttpURLConnection, charset: String) {
    private val boundary: String = "===" + System.currentTimeMillis() + "==="
    private val outputStream: OutputStream
    private val writer: PrintWriter

    init {
        connection.useCaches = false
        connection.doOutput = true
        connection.doInput = true
        // The boundary header must be set before the output stream is obtained, because getting
        // the stream connects and request properties can no longer change after that.
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")

        outputStream = connection.outputStream
        writer = PrintWriter(OutputStreamWriter(outputStream, charset), true)
    }

    fun writePart(content: MultipartContent) {
        if (content.hasFile) {
            writeFile(content.getFormFieldName(), content.getFileName(), content.getMimeType(), content.getFile())
        } else {
            writeField(content.getFieldName(), content.getCustomFileName())
        }
    }

    private fun writeField(name: String, value: String) {
        writer.append("--$boundary").append("\r\n")
            .append("Content-Disposition: form-data; name=\"$name\"").append("\r\n")
            .append("\r\n")
            .append(value).append("\r\n").flush()
    }

    private fun writeFile(
        fieldName: String,
        fileName: String?,
        mimeType: String,
        file: File?
    ) {
        writer.append("--$boundary").append("\r\n")
        writer.append("Content-Disposition: form-data; name=\"$fieldName\"; filename=\"$fileName\"").append("\r\n")
        writer.append("Content-Type: $mimeType").append("\r\n")
        writer.append("Content-Transfer-Encoding: binary").append("\r\n")
        // Flushing the writer here makes the part headers reach the stream before the raw file
        // bytes copied next; otherwise buffered text could land after them.
        writer.append("\r\n").flush()
        FileInputStream(file).use { inputStream ->
            inputStream.copyTo(outputStream, 4096)
        }
        outputStream.flush()
        writer.append("\r\n").flush()
    }

    fun finish() {
        writer.append("--$boundary--").append("\r\n")
        writer.close()
    }
}
