package com.renmero.mobile.android.feature.network

import com.renmero.mobile.android.core.util.ContextConfigurer
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reads the RequestId header from responses and passes it on
 *
 * @param requestIdListener Listener that will be informed about RequestId header
 * @param analyticsTracker Tracker that will update own identifier according to received RequestId header
 * @param requestPath Host of requests to intercept - others will be ignored
 * @property consentProvider Decides whether the RequestId is passed to [analyticsTracker]
 */
class RequestIdInterceptor(
    private val requestIdListener: ConsentLogger,
    private val analyticsTracker: ContextConfigurer,
    private val requestPath: String?,
    private val consentProvider: ConsentManager,
) : NetworkInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // This needs an exact host match. A null requestPath never matches, because url.host is
        // never null.
        if (request.url.host == requestPath) {
            val header = response.header("RequestId")
            if (header != null) {
                // The listener receives every RequestId from the matching host. Only the call to
                // analyticsTracker depends on isBannerDisplayed().
                requestIdListener.recordConsent(header)
                if (consentProvider.isBannerDisplayed()) {
                    analyticsTracker.setIdentifier(header)
                }
            }
        }
        return response
    }
}
