/*
 * Runs ReceiptDownloadManagerImpl against the Robolectric DownloadManager, with one server
 * environment and a token source, both faked by method name. The test reads back the enqueued
 * request to check its URL and Authorization header. It then sends completion broadcasts and
 * drains the main looper so the manager's receiver runs. A broadcast for another download id emits
 * nothing; the broadcast for the enqueued download, once marked successful, emits that download's
 * file URI and completes.
 */
package com.renmero.mobile.android.feature.orderdetails.data

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.webservices.server.ServerEnvironment
import com.renmero.mobile.android.core.webservices.server.ServerSettings
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Downloading an order's receipt: the PDF is asked of the receipts path of the selected server with the stored token,
 * and the downloaded file is given once the system reports that download complete (not another one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptDownloadManagerImplTest {

    @Test
    fun theReceiptIsAskedWithTheTokenAndGivenWhenItsDownloadCompletes() {
        val app = RuntimeEnvironment.getApplication()
        val downloads = app.getSystemService(DownloadManager::class.java)
        // Answers by method name; as the only environment and the default one, it is the one
        // ServerSettings selects here.
        val environment = fake<ServerEnvironment> { name, _ ->
            when (name) {
                "getName" -> "shop"
                "getUrl" -> "https://shop.example/"
                "isDefault" -> true
                else -> null
            }
        }
        val manager = ReceiptDownloadManagerImpl(
            app, downloads, ServerSettings(PreferenceStore(app, "receipt-test"), listOf(environment)),
            fake { name, _ -> if (name == "getToken") "t0k" else null },
        )

        // Subscribes a test observer so that values and completion can be asserted later.
        val files = manager.downloadReceipt(OrderReference("o-1")).test()

        // Robolectric's download manager numbers the first download 0.
        val shadowRequest = shadowOf(shadowOf(downloads).getRequest(0))
        assertEquals("https://shop.example/v1/receipts/o-1", shadowRequest.uri.toString())
        // The header value is the token prefixed with token:, here token:t0k.
        assertEquals("token:t0k", shadowRequest.requestHeaders.single { it.first == "Authorization" }.second)
        // Id 1 was never enqueued, so this broadcast must not produce a file.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L))
        // Broadcasts reach receivers through the main looper; idling it delivers them before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        files.assertNoValues()

        // Marked successful before its broadcast, so the download already looks finished when its
        // completion arrives.
        shadowRequest.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(Looper.getMainLooper()).idle()
        // The value is the download manager's own URI for download 0, and the stream completes
        // after that single value.
        files.assertValue(downloads.getUriForDownloadedFile(0).toString()).assertComplete()
    }
}
