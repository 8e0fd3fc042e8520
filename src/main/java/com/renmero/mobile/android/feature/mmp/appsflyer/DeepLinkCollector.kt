/*
 * On each value, reports a resolve event through the receiver's monitor, then hands the stored
 * intent and the receiver's context to the AppsFlyer SDK for deep link handling.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer

import android.content.Intent
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.flow.FlowCollector

internal class DeepLinkCollector(
    private val receiver: AppsFlyerDeepLinkReceiver,
    private val intent: Intent,
) : FlowCollector<Boolean> {
    /**
     * Because of take(1) in the receiver, this runs once per intent.
     */
    override suspend fun emit(value: Boolean) {
        handleEnabledState(value)
    }

    private suspend fun handleEnabledState(enabled: Boolean) {
        receiver.performanceMonitor.reportResolveEvent()
        AppsFlyerLib.getInstance().performOnDeepLinking(intent, receiver.context)
    }
}
