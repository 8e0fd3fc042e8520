/*
 * Downloads an order's PDF receipt through Android's DownloadManager, sending auth and environment
 * headers, and emits the downloaded file's URI as a string. Every call shares one stream of
 * download-complete ids. A BroadcastReceiver feeds this stream into a PublishSubject; the receiver
 * is registered when the first subscriber arrives and unregistered when the last one disposes.
 * downloadReceipt enqueues a request, filters the shared stream for its own id and takes the first
 * match. It then queries DownloadManager and maps the status to a URI or an empty string.
 */
package com.renmero.mobile.android.feature.orderdetails.data

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.ContextCompat
import com.renmero.mobile.android.core.common.datamodel.authentication.AuthenticationToken
import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.webservices.server.ServerSettings
import com.renmero.mobile.android.lib.webservices.server.BranchServerEnvironment
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ReceiptDownloadManagerImpl(
    private val context: Context,
    private val downloadManager: DownloadManager,
    private val serverSettings: ServerSettings,
    private val encryptedPreferenceStore: EncryptedPreferenceStore
) : ReceiptDownloadManager {

    /**
     * A PublishSubject replays nothing, so ids broadcast while no one is subscribed are lost.
     */
    private val downloadCompletedSubject: PublishSubject<Long> = PublishSubject.create()

    /**
     * publish().refCount() lets one receiver serve all concurrent subscribers and ties its
     * register and unregister to the subscriber count going from zero and back to zero.
     */
    private val downloadCompletedObservable: Observable<Long> = downloadCompletedSubject
        .doOnSubscribe(::registerReceiver)
        .doOnDispose(::unregisterReceiver)
        .publish()
        .refCount()

    /**
     * Set in registerReceiver; unregisterReceiver depends on a registration having happened first,
     * which the refCount chain guarantees.
     */
    private lateinit var downloadManagerReceiver: BroadcastReceiver

    override fun downloadReceipt(orderReference: OrderReference): Observable<String> {
        // No separator is inserted, so the environment URL must end with "/" for the path to read
        // ".../v1/receipts/<reference>".
        val url = String.format(
            "%sv1/receipts/%s",
            serverSettings.environment.url,
            orderReference
        )
        Timber.d("PDF Receipt URL: %s", url)

        // The stored token is read on every call, so each request uses the current value.
        val token = AuthenticationToken(encryptedPreferenceStore.getToken())
        val downloadId = downloadManager.enqueueDownload(
            url = url,
            mimeType = "application/pdf",
            token = token
        )

        // The completion stream carries every download's id. filter keeps only this request's id,
        // and take(1) completes after it, disposing the subscription and possibly unregistering
        // the receiver.
        return downloadCompletedObservable
            .filter { it == downloadId }
            .take(1)
            .map { getDownloadedFileUri(it) }
    }

    private fun DownloadManager.enqueueDownload(
        url: String,
        mimeType: String,
        token: AuthenticationToken
    ): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .addRequestHeader("Authorization", token.toString())
            .addRequestHeader("Accept", mimeType)
            .addRequestHeader("x-api-key", serverSettings.environment.version)
            .addRequestHeader("AccessPolicy", (serverSettings.environment as? BranchServerEnvironment)?.accessPolicy)
            .addRequestHeader("AccessSignature", (serverSettings.environment as? BranchServerEnvironment)?.accessSignature)
            .addRequestHeader("BannerId", serverSettings.environment.key)
            .setMimeType(mimeType)

        // The returned id is the one DownloadManager puts in its completion broadcast.
        return enqueue(request)
    }

    /**
     * Returns an empty string when no row exists, the status column is missing, the download
     * failed, or the status is anything other than successful.
     */
    private fun getDownloadedFileUri(downloadId: Long): String {
        val query = DownloadManager.Query().apply {
            setFilterById(downloadId)
        }
        val cursor = downloadManager.query(query)
        // use is inline, so the early returns inside it still close the cursor.
        return cursor.use {
        if (!cursor.moveToFirst()) {
            return ""
        }

        val downloadStatusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
        if (downloadStatusIndex < 0) {
            return ""
        }

        when (cursor.getInt(downloadStatusIndex)) {
            DownloadManager.STATUS_SUCCESSFUL -> downloadManager.getUriForDownloadedFile(downloadId)
                ?.toString().orEmpty()

            // A missing reason column is logged as ERROR_UNKNOWN.
            DownloadManager.STATUS_FAILED -> {
                val downloadErrorIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                val errorCode = if (downloadErrorIndex >= 0) {
                    cursor.getInt(downloadErrorIndex)
                } else {
                    DownloadManager.ERROR_UNKNOWN
                }
                logDownloadError(errorCode)
                ""
            }

            else -> ""
        }
        }
    }

    /**
     * Codes not listed here return without logging anything.
     */
    private fun logDownloadError(errorCode: Int) {
        val errorMessage = when (errorCode) {
            DownloadManager.ERROR_FILE_ERROR -> "File Error "
            DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "Unhandled HTTP code"
            DownloadManager.ERROR_HTTP_DATA_ERROR -> "HTTP data error "
            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "Too many redirects "
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> "Insufficient space "
            DownloadManager.ERROR_DEVICE_NOT_FOUND -> "Device not found"
            DownloadManager.ERROR_CANNOT_RESUME -> "Cannot resume download"
            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "File already exists "
            DownloadManager.ERROR_UNKNOWN -> "Unknown error"
            else -> return
        }
        Timber.d("Download Receipt Error: $errorMessage")
    }

    private fun registerReceiver(disposable: Disposable) {
        downloadManagerReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, downloadCompletedIntent: Intent) {
                // Intents without the id extra are ignored; the -1 default is never used because
                // hasExtra is checked first.
                if (downloadCompletedIntent.hasExtra(DownloadManager.EXTRA_DOWNLOAD_ID)) {
                    downloadCompletedSubject.onNext(
                        downloadCompletedIntent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    )
                }
            }
        }
        // The receiver is exported because the completion broadcast comes from the system download
        // service, not from this app.
        ContextCompat.registerReceiver(
            context,
            downloadManagerReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Reached only through doOnDispose, when refCount drops the upstream after the last subscriber
     * leaves.
     */
    private fun unregisterReceiver() {
        context.unregisterReceiver(downloadManagerReceiver)
    }
}
