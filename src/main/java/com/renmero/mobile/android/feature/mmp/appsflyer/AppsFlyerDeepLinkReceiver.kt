/*
 * Holds an incoming intent until a boolean StateFlow reads true, then passes it to the AppsFlyer
 * SDK's deep link handling once. handleIntent starts a coroutine on the main scope. The flow is
 * wrapped in FilteredFlowCollector so false values are dropped, and take(1) keeps only the first
 * true value. DeepLinkCollector then reports a resolve event and calls performOnDeepLinking.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer

import android.content.Context
import android.content.Intent
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.mmp.appsflyer.performancemonitoring.DeepLinkReporter
import com.renmero.mobile.android.lib.mmp.IntentHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * context and performanceMonitor are internal because DeepLinkCollector reads them from this
 * receiver.
 */
@Suppress("UnusedPrivateProperty")
class AppsFlyerDeepLinkReceiver @Inject constructor(
    private val scope: StateFlow<Boolean>,
    private val dispatcherProvider: AppCoroutinesScope,
    @ApplicationContext internal val context: Context,
    internal val performanceMonitor: DeepLinkReporter,
) : IntentHandler {

    @SuppressWarnings("FunctionParameterNaming")
    override fun handleIntent(
        intent: Intent,
        context: Context,
    ) {
        // handleIntent returns at once. A StateFlow gives its current value on collect, so if it
        // is already true the intent is handed over straight away.
        dispatcherProvider.main.launch {
            // Waits until the SDK reports it is initialised, then hands the intent over once.
            FilteredFlowCollector(scope).take(1).collect(
                DeepLinkCollector(this@AppsFlyerDeepLinkReceiver, intent),
            )
        }
    }
}
