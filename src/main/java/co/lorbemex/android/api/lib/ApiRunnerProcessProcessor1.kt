package co.lorbemex.android.api.lib

import co.lorbemex.android.api.lib.exception.AuthorizationException
import co.lorbemex.android.commons.util.FileUtil
import co.lorbemex.android.commons.util.IOUtil
import co.lorbemex.android.data.model.ChatTranscriptResponse
import co.lorbemex.android.data.model.MediaContentResponse
import co.lorbemex.android.libs.logger.Logger
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Handles the outcome of one queued entry. Each path first releases its runningCount slot.
 */
internal class ApiRunnerProcessProcessor1(
        private val runner: ApiRunner,
        private val entry: ApiRunner.RequestEntry<Any>,
        private val token: AuthToken
) : HttpCallback {

    override fun onResponse(request: HttpRequest, response: HttpResponse) {
        // the request is finished, decrement the running count.
        runner.runningCount.decrementAndGet()

        val statusCode = response.statusCode
        // check authentication failure.
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // push back to the front of the queue.
            synchronized(runner.pendingRequests) { runner.pendingRequests.addFirst(entry) }
            Logger.error("Unauthorized! This request will be ran after authentication")
            // The count is shared with IO retries. For example, after counts 1 and 2 it
            // re-authenticates; at 3 every pending request fails, including this one.
            if (entry.incrementRetryCount() < 3) {
                // try to re-authenticate and run the pending queue.
                runner.authenticator.invalidateAuthToken()
                // With the token invalidated, drainQueue finds no token and starts authentication.
                runner.drainQueue()
            } else {
                runner.onFailure(AuthorizationException("Failed to authenticate"))
            }
            return
        }

        // get the file name from the response (if any).
        val fileName: String = response.headers.getValue("X-File-Name") ?: ""

        // check if the response includes a file, for now consider this as success.
        if (fileName.isNotEmpty()) {
            Logger.debug("%s %s\n => [%d]", request.method, request.url, statusCode)
            val input = response.body

            val fileDir = request.file
            val file = File(fileDir, fileName)
            try {
                // Comparing canonical paths rejects names such as "../x" or absolute paths that
                // leave request.file, and the directory itself. A null directory means the working
                // directory.
                if (!isInsideDirectory(fileDir, file)) {
                    throw IOException("Invalid file name")
                }
                // copy received file.
                FileUtil.copyInputStreamToFile(input, file)
                val resp = MediaContentResponse(fileName, file)
                runner.postSuccess(entry, statusCode, resp, response.headers)
            } catch (e: Exception) {
                Logger.error(e, "Failed to write file %s", file)
                runner.dispatchFailure(entry, IOException())
            } finally {
                // The body stream is closed whether the copy succeeded or not.
                IOUtil.closeQuietly(input)
            }
        } else {
            val contentTypes: List<String?>? =
                response.headers.getValues("content-type")

            // This is an exact match, so a value carrying parameters, such as a charset, is not
            // treated as a PDF.
            if (contentTypes != null && contentTypes.contains("application/pdf")) {
                Logger.debug("%s %s\n => [%d]", request.method, request.url, statusCode)

                // No filename provided, we are saving it to `Chat Transcript with {Company Name} on {YYYY-MM-DD}` format
                val input = response.body
                val fileDir = request.file
                val date = LocalDate.now()
                val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                // The name has no extension, and a second transcript saved on the same day reuses
                // it.
                val outputFileName = "Chat Transcript with ${runner.configuration.companyName} on ${date.format(dateFormatter)}"

                val file = File(fileDir, outputFileName)

                try {
                    // copy received file.
                    FileUtil.copyInputStreamToFile(input, file)
                    val resp = ChatTranscriptResponse("finished").apply {
                        setFile(file)
                        setFileName(outputFileName)
                    }

                    runner.postSuccess(entry, statusCode, resp, response.headers)
                } catch (e: Exception) {
                    Logger.error(e, "Failed to write file %s", file)
                    runner.dispatchFailure(entry, IOException())
                } finally {
                    IOUtil.closeQuietly(input)
                }
            } else {
                // send the response body to the caller as a string.
                val body = IOUtil.readString(response.body)
                Logger.debug("%s %s\n => [%d] %s", request.method, request.url, statusCode, body)
                runner.postBody(entry, statusCode, body, response.headers)
            }

        }
        // drain the queue further, if any.
        runner.drainQueue()
    }

    /**
     * True only for a path strictly below dir after resolving "..", ".", and symbolic links.
     */
    private fun isInsideDirectory(dir: File?, file: File): Boolean {
        val base = (dir ?: File("")).canonicalFile
        val target = file.canonicalFile
        return target != base && target.toPath().startsWith(base.toPath())
    }

    override fun onFailure(request: HttpRequest, e: IOException) {
        // the request is finished, decrement the running count.
        runner.runningCount.decrementAndGet()

        // check if we can try again.
        if (entry.incrementRetryCount() < 3) {
            // try again.
            Logger.debug("Retry request [%s] %s", request.method, request.url)
            // execute() takes the slot released above again without passing through the queue, so
            // no drain is needed here.
            runner.execute(token, entry)
        } else {
            // notify failure.
            Logger.debug("Request failed [%s] %s", request.method, request.url)
            runner.dispatchFailure(entry, e)
            // drain the queue further, if any.
            runner.drainQueue()
        }
    }

}
