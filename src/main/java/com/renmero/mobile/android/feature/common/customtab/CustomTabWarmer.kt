/*
 * Connects lazily to the device's Custom Tabs service so the browser can prefetch a URL before it
 * is opened. openUrl holds a mutex and, when there is no session yet, binds on the main dispatcher
 * and waits up to 5 seconds. Once connected, it warms the client, creates a session and then hints
 * the URL with its query removed. createIntentBuilder uses whatever session exists at that moment.
 * A disconnect or a cancelled bind unbinds and clears all three connection fields, so the next
 * openUrl binds again.
 */
package com.renmero.mobile.android.feature.common.customtab

import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.lib.common.customtab.CustomTabLauncher
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

internal class CustomTabWarmer @javax.inject.Inject constructor(
    private val urlProvider: StringToUriMapper,
    private val dispatchers: AppCoroutinesDispatchers,
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
) : CustomTabLauncher {

    /**
     * These fields stay null until the service connects, and reset() nulls them again.
     */
    private var client: CustomTabsClient? = null
    private var session: CustomTabsSession? = null
    /**
     * Serializes the session check and bind, so concurrent openUrl calls do not start a second
     * bind while the first one is pending.
     */
    private val mutex = Mutex()
    private var connection: CustomTabsServiceConnection? = null

    override suspend fun openUrl(url: String) {
        val serviceAvailable = mutex.withLock {
            if (session == null) {
                // If the bind does not finish in 5 seconds, withTimeoutOrNull returns null and
                // cancels it. That cancellation unbinds through invokeOnCancellation, and the
                // result is false.
                withTimeoutOrNull(5_000) { bindService() } ?: run {
                    Timber.logBreadcrumb("CustomTabs connection timeout")
                    false
                }
            } else {
                true
            }
        }
        if (serviceAvailable) {
            // Runs outside the lock, and only when a session existed or the bind succeeded.
            warmup(url)
        }
    }

    override fun createIntentBuilder(): CustomTabsIntent {
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.toolbar))
            .build()
        // The session may still be null here, for example before openUrl has connected. The built
        // intent is then not linked to a warmed session.
        return CustomTabsIntent.Builder(session)
            .setDefaultColorSchemeParams(colorSchemeParams)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .setShowTitle(true)
            .build()
    }

    /**
     * Binding happens on the main dispatcher, where the connection callbacks also arrive.
     */
    private suspend fun bindService(): Boolean = withContext(dispatchers.main) {
        suspendCancellableCoroutine { continuation ->
            val service = CustomTabsClient.getPackageName(context, null) ?: run {
                Timber.logBreadcrumb("CustomTabs service not supported")
                continuation.resume(false)
                return@suspendCancellableCoroutine
            }
            val newConnection = object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                    this@CustomTabWarmer.client = client.also {
                        it.warmup(0L)
                    }
                    this@CustomTabWarmer.session = this@CustomTabWarmer.client?.newSession(CustomTabsCallback())
                    // The continuation may already be resumed or cancelled by the time this
                    // callback runs. Resuming it again would throw, so the check guards against
                    // that.
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    unbind(this)
                }
            }
            // When the bind call returns false, no connection is stored and nothing needs
            // unbinding.
            if (!CustomTabsClient.bindCustomTabsService(context, service, newConnection)) {
                continuation.resume(false)
                return@suspendCancellableCoroutine
            }
            this@CustomTabWarmer.connection = newConnection
            // On timeout or caller cancellation, this unbinds the pending connection so it does
            // not leak.
            continuation.invokeOnCancellation { unbind(newConnection) }
        }
    }

    private fun warmup(url: String?) {
        val session = this.session ?: return
        // The method returns quietly if there is no session, the url is null or the mapper cannot
        // parse it.
        val parsedUri = url?.let(urlProvider::parseUri) ?: return
        // The query is dropped while the path and fragment are kept, so "/a?q=1#f" is hinted as
        // "/a#f".
        val uri = parsedUri.buildUpon().clearQuery().build()
        session.mayLaunchUrl(uri, null, null)
        Timber.tag(TAG).d("Chrome Custom Tabs warmup successful for uri=$uri")
    }

    private fun unbind(serviceConnection: CustomTabsServiceConnection) {
        // Unbinding failures are ignored, cancellation is still propagated
        runCatching {
            context.unbindService(serviceConnection)
        }.onFailure {
            // Other unbind errors are swallowed, but cancellation is rethrown so coroutine
            // cancellation still works.
            if (it is CancellationException) throw it
        }
        // Clearing the session makes the next openUrl bind again.
        reset()
    }

    private fun reset() {
        connection = null
        session = null
        client = null
    }

    private companion object {
        val TAG: String = CustomTabLauncher::class.java.simpleName
    }
}
