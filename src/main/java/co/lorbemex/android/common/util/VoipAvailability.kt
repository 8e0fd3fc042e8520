package co.lorbemex.android.common.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.lib.TaskCallbackWrapper
import co.lorbemex.android.api.request.IceTokenRequest
import co.lorbemex.android.clean.data.call.IceToken
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.common.UjetModule
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Timeout of the UDP test in milliseconds
 */
private const val UDP_TIMEOUT = 15000L

private const val CONNECT_PING_TIMEOUT = 11000

private object PingTest {
    const val PING_COUNT = 3
    const val PING_TIMEOUT_MILLIS = 10000L
    const val PING_REMOTE_HOST = "google.com"
    const val PING_REMOTE_PORT = 80
}

/**
 * Checks whether network condition is good. If it's poor, the condition can affect the performance of VoIP.
 */
class VoipAvailability(
    activity: Activity?,
    apiManager: ApiManager?,
    executor: ExecutorService?
) {

    var activity: Activity? = activity

    var apiManager: ApiManager? = apiManager

    var executor: Executor? = executor

    var webView: WebView? = null

    interface VoipAvailabilityCallback {
        /**
         * Callback for VoIP availability test.
         */
        fun onFinished()
    }

    /**
     * VoipAvailability callback
     */
    var callback: VoipAvailabilityCallback? = null

    /* JavaScript interface for Twilio network test */
    val jsInterface = TwilioNetworkTestJsInterface()
    /**
     * Guards latencySum and latencyCount, which are written from executor threads.
     */
    val lock = Any()

    /**
     * @return whether possible to use Twilio network test module
     */
    val hasTwilioModule: Boolean =
        EntryPointFactory.provideEntryPoints(UjetModule::class.java).any { it.moduleName == "twilio_call" }

    /**
     * Whether the network test finished.
     *
     * @return whether the network test finished.
     */
    var testFinished = false

    /**
     * Sum and count of the successful latency measurements to Google in milliseconds.
     */
    var latencyCount = 0
    var latencySum = 0.0

    /**
     * bandwidth between the network and the device
     * bandwidth=-1.0 until the bandwidth test succeeds
     */
    var bandwidth = -1.0

    /**
     * UDP elapsed time in milliseconds
     * udpElapsedTime==-1.0 until the UDP test succeeds
     */
    var udpElapsedTime = -1.0

    /**
     * Runs after the page reports the UDP or bandwidth result
     */
    @Volatile
    private var pendingRunnable: Runnable? = null

    private fun runPending() {
        val next = pendingRunnable ?: return
        pendingRunnable = null
        webView?.post(next)
    }

    /**
     * measure the latency to Google server by socket
     */
    fun measureLatency() {
        executor?.run {
            for (i in 0 until PingTest.PING_COUNT) {
                // Each ping is a separate task, so the three connects may overlap.
                // this@VoipAvailability is needed because this is the Executor here. A null
                // executor means no latency samples.
                execute { measureGoogleLatency(this@VoipAvailability) }
            }
        }
    }

    /**
     * run all tests
     */
    fun runTests() {
        measureLatency()
        if (hasTwilioModule) {
            // The Twilio steps run only with the "twilio_call" module. Without it, finishTests is
            // never reached, testFinished stays false and callback is never called.
            runWhenConnected(Runnable { finishTests(this) })
        }
    }

    /**
     * load WebView and run the Twilio network test that fits the connection type
     */
    fun runWhenConnected(runnable: Runnable) {
        val currentActivity = activity ?: return
        val connManager =
            currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        // Both chains end by running the given runnable. On Wi-Fi the order is tokens, then
        // bandwidth test, then runnable. Otherwise it is tokens, then UDP test, then runnable, and
        // bandwidth stays at -1.0.
        loadWebView(if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected) {
            // If the device is connected to Wifi, run the bandwidth test.
            Runnable { runBandwidthWhenReady(this, runnable) }
        } else {
            // If the device is connected to mobile network, skip bandwidth test.
            Runnable { runUdpAfterTokens(this, runnable) }
        })
    }

    /**
     * fetch ICE token to Twilio via API
     */
    fun fetchIceTokens(runnable: Runnable) {
        // Without an ApiManager the runnable never runs and the chain stops here.
        val api = apiManager ?: return
        val modules = ArrayList<CallTransportFactory>()
        modules.add(EntryPointFactory.provideEntryPoint(CallTransportFactory::class.java))

        val callback = object : TaskCallback<Array<IceToken>> {
            override fun onTaskFailure() {
                Logger.warning("Failed to get the token for ICE")
                // A failed token fetch still continues the chain, so the test runs without
                // window.publicTurn.
                runnable.run()
            }

            override fun onTaskSuccess(result: Array<IceToken>) {
                // Only the first token is used. An empty array skips setting window.publicTurn.
                val token = if (result.isNotEmpty()) result[0].toJson() else null
                if (token != null) {
                    evaluateScript(
                        String.format("window.publicTurn=JSON.parse('%s');", token), runnable
                    )
                } else {
                    Logger.verbose("Couldn't get the ice token for Twilio")
                    runnable.run()
                }
            }
        }
        val request =
            HttpRequest.Builder(api.baseUrl, "calls/ice_tokens", HttpMethod.Post).apply {
                setJsonBody(api.serializer.serialize(
                    IceTokenRequest(
                        modules
                    )
                ))
                addHeader("Content-Type", "application/json; charset=UTF-8")
            }.build()

        api.runner.execute(request, Array<IceToken>::class.java, TaskCallbackWrapper(callback))
    }

    /**
     * run UDP connection test
     */
    private fun runUdpTest(runnable: Runnable) {
        val script = "window.test.udp.run(function (result) { window.ujetAndroid.onUdpConnectivityTested(result.type, result.value, result.error);});"
        pendingRunnable = runnable
        evaluateScript(script, Runnable { })
    }

    /**
     * run bandwidth test
     */
    private fun runBandwidthTest(runnable: Runnable) {
        val script = "window.test.bandwidth.run(function (result) { window.ujetAndroid.onBandwidthTested(result.type, result.value, result.error);});"
        pendingRunnable = runnable
        evaluateScript(script, Runnable { })
    }

    /**
     * fetch Ice token first, and then run UDP test
     */
    fun fetchTokensThenUdp(runnable: Runnable) {
        fetchIceTokens(Runnable { runUdpTest(runnable) })
    }

    /**
     * fetch Ice token first, and then run bandwidth test
     */
    fun fetchTokensThenBandwidth(runnable: Runnable) {
        fetchIceTokens(Runnable { runBandwidthTest(runnable) })
    }

    /**
     * load WebView
     */
    fun loadWebView(runnable: Runnable) {
        val currentActivity = activity ?: return
        val app = currentActivity.applicationContext ?: return
        if (webView != null) {
            // A WebView that already exists is reused, so the page is not reloaded and the chain
            // starts at once.
            runnable.run()
            return
        }

        // The tests need a WebView, so stop here when it is unavailable.
        if (WebViewUtil.isWebViewUnavailable(app)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(app)
            // Returning here never runs the runnable, so finishTests is not reached. The same
            // holds for the null activity and context returns above.
            return
        }
        webView = WebView(app)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.webChromeClient = WebChromeClient()
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                WebViewClientBytecodeEntrypoint.onPageStarted(url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // window.udp_timeout is set once the page finishes, before any test chain runs. A
                // reused WebView skips this because the page already holds it.
                runUdpWithTimeout(this@VoipAvailability, runnable)
            }
        }
        webView?.loadUrl("file:///android_asset/twilio/twilio-network-test.html")
        webView?.addJavascriptInterface(jsInterface, "ujetAndroid")
        // A 0x0 view keeps the WebView attached to the activity without taking visible space.
        activity?.addContentView(webView, ViewGroup.LayoutParams(0, 0))
    }

    /**
     * evaluate JavaScript code on WebView
     */
    fun evaluateScript(script: String, runnable: Runnable) {
        webView?.run {
            // If webView is null, the runnable is dropped.
            evaluateJavascript(script) { s: String? -> onScriptResult(script, runnable, s) }
        }
    }

    /**
     * Compares the measured results with thresholds scaled by the progress.
     *
     * @param progress the current work
     * @return false when the progress is complete or a measured result crosses its threshold.
     */
    fun shouldSkipTest(progress: Double): Boolean {
        // Example: at progress 0.5, a test is not skipped if bandwidth is below 5.0, UDP time is
        // above 7500 ms, or average latency is above 5000 ms. The -1.0 sentinels never match
        // because of the >= 0.0 checks.
        if (progress >= 1.0) {
            return false
        }

        if (hasTwilioModule) {
            // Bandwidth is below 10 * progress.
            if (bandwidth >= 0.0 && bandwidth < progress * 10.0) {
                return false
            }

            // UDP elapsed time is above UDP_TIMEOUT * (1 - progress).
            if (udpElapsedTime >= 0.0 && udpElapsedTime > UDP_TIMEOUT * (1.0 - progress)) {
                return false
            }
        }
        // With no latency samples, the latency check allows skipping.
        synchronized(lock) {
            // Average latency is above PingTest.PING_TIMEOUT_MILLIS * (1 - progress).
            return !(latencyCount > 0 && latencySum / latencyCount > PingTest.PING_TIMEOUT_MILLIS * (1.0 - progress))
        }
    }

    /**
     * JavaScript interface class for Twilio network test via WebView
     */
    inner class TwilioNetworkTestJsInterface {
        /**
         * Twilio network test 'onUdpConnectivityTested' JavaScript entry
         *
         * @param type test type
         * @param value back value
         * @param error error message
         */
        @JavascriptInterface
        fun onUdpConnectivityTested(type: String?, value: String, error: String) {
            // JavaScript undefined arrives as the string "undefined" and counts as no error.
            if (!TextUtils.isEmpty(error) && "undefined" != error) {
                Logger.warning("Failed to test the UDP connection by %s", error)
            } else {
                try {
                    udpElapsedTime = value.toDouble()
                    Logger.verbose("Elapsed time to establish UDP connection: %.2f", udpElapsedTime)
                } catch (e: NumberFormatException) {
                    Logger.verbose(
                        "Failed to test the UDP connection by %s, value: %s",
                        e.message,
                        value
                    )
                }
            }
            runPending()
        }

        /**
         * Twilio network test 'onBandwidthTested' JavaScript entry
         *
         * @param type test type
         * @param value back value
         * @param error error message
         */
        @JavascriptInterface
        fun onBandwidthTested(type: String?, value: String, error: String) {
            if (!TextUtils.isEmpty(error) && "undefined" != error) {
                Logger.warning("Failed to test the bandwidth by %s", error)
            } else {
                try {
                    bandwidth = value.toDouble()
                    Logger.verbose("Bandwidth: %.2f", bandwidth)
                } catch (e: NumberFormatException) {
                    Logger.verbose("Failed to test the bandwidth by %s, value: %s", e.message, value)
                }
            }
            runPending()
        }
    }

    companion object {
        private fun measureGoogleLatency(availability: VoipAvailability) {
            var latency: Long = -1
            var socket: Socket? = null
            try {
                val time = SystemClock.elapsedRealtime()
                // Timing starts before this constructor resolves the host name, so the DNS lookup
                // counts toward the latency.
                val socketAddress =
                    InetSocketAddress(PingTest.PING_REMOTE_HOST, PingTest.PING_REMOTE_PORT)
                socket = Socket()
                socket.soTimeout = CONNECT_PING_TIMEOUT
                // The connect and later reads are each limited to CONNECT_PING_TIMEOUT, 11 s.
                socket.connect(socketAddress, CONNECT_PING_TIMEOUT)
                socket.close()
                latency = SystemClock.elapsedRealtime() - time
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    socket?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Failed connects keep -1 and are not counted. A 0 ms result is also dropped.
            if (latency > 0) {
                // latencySum and latencyCount are read together in shouldSkipTest, so both are
                // updated under lock.
                synchronized(availability.lock) {
                    availability.latencySum += latency.toDouble()
                    availability.latencyCount++
                    val averageLatency = availability.latencySum / availability.latencyCount
                    Logger.verbose("Average latency to Google: %f, count: %d",
                        averageLatency,
                        availability.latencyCount)
                }
            }
        }

        private fun runUdpAfterTokens(
            availability: VoipAvailability,
            runnable: Runnable
        ) {
            availability.fetchTokensThenUdp(runnable)
        }

        private fun runBandwidthWhenReady(
            availability: VoipAvailability,
            runnable: Runnable
        ) {
            availability.fetchTokensThenBandwidth(runnable)
        }

        private fun finishTests(availability: VoipAvailability) {
            availability.testFinished = true
            availability.callback?.onFinished()
        }

        /**
         * Set the UDP test timeout (UDP_TIMEOUT) on the WebView page.
         * @param runnable The reference object with a run method that will be executed after the script is evaluated
         */
        private fun runUdpWithTimeout(
            availability: VoipAvailability,
            runnable: Runnable
        ) {
            // Locale.ENGLISH keeps the number in ASCII digits whatever the device locale, for
            // example "window.udp_timeout=15000".
            val script = String.format(Locale.ENGLISH, "window.udp_timeout=%d", UDP_TIMEOUT)
            availability.evaluateScript(script, runnable)
        }

        /**
         * JavaScript evaluation callback
         * @param runnable The reference object with a run method that will be executed after the evaluateScript is completed or failed
         */
        private fun onScriptResult(script: String, runnable: Runnable?, s: String?) {
            Logger.discard("%s\n=>%s", script, s)
            // The runnable runs whatever the result, including null. It follows the evaluation of
            // the script, not the later onUdpConnectivityTested or onBandwidthTested call.
            runnable?.run()
        }
    }
}
