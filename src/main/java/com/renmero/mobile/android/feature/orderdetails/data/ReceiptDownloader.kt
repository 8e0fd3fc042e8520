/*
 * Downloads an order's receipt PDF through the system DownloadManager and suspends until that
 * download finishes. fetchOrderDetails builds the receipt URL from the current server, enqueue
 * sends a request carrying the auth and server headers, and a broadcast receiver then waits for
 * the download-complete event with the matching id. The receiver unregisters itself, reads the
 * download's status through getDownloadedFileUri and resumes the coroutine with a content URI
 * string. An empty string means the download failed, was in another state, or its status or URI
 * could not be read. Cancelling the caller removes the receiver.
 */
package com.renmero.mobile.android.feature.orderdetails.data

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.ContextCompat
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.lib.auth.domain.AccessToken
import com.renmero.mobile.android.lib.webservices.server.BranchServerEnvironment
import java.util.Objects
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

@Suppress("NestedFunDetector")
class ReceiptDownloader @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val downloadManager: DownloadManager,
    private val serverClient: ServerSelector,
    private val preferences: AuthPreferences,
) : OrderDetailsRepository {

    private companion object {

        private const val STATUS_SUCCESSFUL = 8

        private const val MIMETYPE_PDF = "application/pdf"
    }

    // Failures are delivered as Result.failure instead of being thrown.
    override suspend fun fetchOrderDetails(orderId: String): Result<String> = suspendCancellableCoroutine { cont ->

        val url = "%sv1/receipts/%s".format(serverClient.getCurrentServer().url, orderId)
        Timber.d("PDF Receipt URL: %s", url)

        // The token is read from preferences on each call, so every download uses whatever token
        // is stored at that moment.
        val token = AccessToken(preferences.token)
        // The id DownloadManager returns is the only link between this call and the completion
        // broadcast.
        val downloadId = enqueue(downloadManager, url, MIMETYPE_PDF, token)

        // The receiver gets this downloader so it can query the finished download, and the
        // continuation it resumes once a broadcast carries the matching id.
        val receiver = DownloadCompleteReceiver(downloadId, this, cont)
        // Registered on the injected context for every download-complete broadcast; filtering by
        // id happens in onReceive.
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED,
        )

        // The exception is swallowed because the receiver may already have unregistered itself
        // before cancellation arrives.
        cont.invokeOnCancellation {
            try {
                context.unregisterReceiver(receiver)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * getCurrentServer is read again for each header; the two BranchServerEnvironment headers get
     * null when the current server is of another type.
     */
    private fun enqueue(manager: DownloadManager, url: String, mimeType: String, token: AccessToken): Long {
        // Throws NullPointerException if parsing yields null, before any request is queued.
        val tmpUrl = Objects.requireNonNull(Uri.parse(url))
        val request = DownloadManager.Request(tmpUrl)
            .addRequestHeader("Authorization", token.toString())
            .addRequestHeader("Accept", mimeType)
            .addRequestHeader("x-api-key", serverClient.getCurrentServer().path)
            .addRequestHeader("AccessPolicy", (serverClient.getCurrentServer() as? BranchServerEnvironment)?.bannerId)
            .addRequestHeader(
                "AccessSignature",
                (serverClient.getCurrentServer() as? BranchServerEnvironment)?.encryptedSecret,
            )
            .addRequestHeader("BannerId", serverClient.getCurrentServer().host)
            .setMimeType(mimeType)
        return manager.enqueue(request)
    }

    private fun getDownloadedFileUri(downloadId: Long): String {
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        // use closes the cursor on every path, the early empty-string returns included.
        return downloadManager.query(query).use { cursor ->
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            // A missing status column yields an empty string, not an error.
            if (columnIndex < 0) return ""

            when (cursor.getInt(columnIndex)) {
                STATUS_SUCCESSFUL -> {
                    // A download counted as successful but without a URI still yields an empty
                    // string.
                    val uri: Uri = downloadManager.getUriForDownloadedFile(downloadId) ?: return ""
                    uri.toString()
                }
                DownloadManager.STATUS_FAILED -> {
                    val errorColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                    val errorCode = if (errorColumnIndex < 0) {
                        // Falls back to the unknown-error code when the reason column is missing,
                        // so a failed download is always logged.
                        DownloadManager.ERROR_UNKNOWN
                    } else {
                        cursor.getInt(errorColumnIndex)
                    }
                    // Failure is only logged; the caller receives an empty string and not an
                    // exception.
                    logDownloadError(errorCode)
                    ""
                }
                else -> ""
            }
        }
    }

    @Suppress("NestedCodeBlocks")
    private fun logDownloadError(errorCode: Int) {
        when (errorCode) {
            DownloadManager.ERROR_UNKNOWN -> Timber.d("Download Receipt Error: Unknown error")
            DownloadManager.ERROR_FILE_ERROR -> Timber.d("Download Receipt Error: File Error ")
            DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> Timber.d("Download Receipt Error: Unhandled HTTP code")
            DownloadManager.ERROR_HTTP_DATA_ERROR -> Timber.d("Download Receipt Error: HTTP data error ")
            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> Timber.d("Download Receipt Error: Too many redirects ")
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> Timber.d("Download Receipt Error: Insufficient space ")
            DownloadManager.ERROR_DEVICE_NOT_FOUND -> Timber.d("Download Receipt Error: Device not found")
            DownloadManager.ERROR_CANNOT_RESUME -> Timber.d("Download Receipt Error: Cannot resume download")
            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> Timber.d("Download Receipt Error: File already exists ")
        }
    }

    /**
     * One receiver per fetch call, tied to a single download id and continuation.
     */
    @Suppress("NestedFunDetector")
    private class DownloadCompleteReceiver(
        private val downloadId: Long,
        private val receiptDownloader: ReceiptDownloader,
        private val continuation: CancellableContinuation<Result<String>>,
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent and a missing extra both fall back to -1.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // Broadcasts for other downloads are ignored, and the receiver stays registered.
            if ((id ?: -1L) == downloadId) {
                try {
                    // Removing the receiver first keeps later broadcasts from reaching it; with a
                    // null context it stays registered.
                    context?.unregisterReceiver(this)
                } catch (_: Exception) {
                }
                try {
                    // Exceptions thrown while querying become Result.failure, but an unsuccessful
                    // download still resumes as a success holding an empty string.
                    val uri = receiptDownloader.getDownloadedFileUri(downloadId)
                    continuation.resume(Result.success(uri))
                } catch (e: Exception) {
                    continuation.resume(Result.failure(e))
                }
            }
        }
    }
}
