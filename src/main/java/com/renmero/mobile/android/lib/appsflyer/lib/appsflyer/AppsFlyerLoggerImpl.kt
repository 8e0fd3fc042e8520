/*
 * Sets up the AppsFlyer SDK when the logger is constructed and forwards analytics events to it.
 * The init block must finish before any event is logged: it reads the dev key from resources,
 * initialises the shared SDK instance, turns on debug logging for debug builds and sends the
 * launch. Each logged event is converted to a name and a parameter map, either by a mapper or by
 * the event itself, and then passed to the SDK.
 */
package com.renmero.mobile.android.lib.appsflyer.lib.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.renmero.mobile.android.core.BuildConfigProvider
import com.renmero.mobile.android.lib.appsflyer.api.AppsFlyerLogger
import com.renmero.mobile.android.lib.appsflyer.lib.appsflyer.mapper.PurchaseAppsFlyerEventMapper
import com.renmero.mobile.android.lib.appsflyer.lib.appsflyer.mapper.RegistrationAppsFlyerEventMapper
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.events.OrderCheckoutEventOld
import com.renmero.mobile.android.service.analytics.events.RegistrationEvent
import com.renmero.mobile.android.service.analytics.reporters.appsflyer.AppsFlyerReportable
import com.renmero.mobile.android.service.analytics.reporters.appsflyer.AppsFlyerReporterService
import javax.inject.Inject
import timber.log.Timber

class AppsFlyerLoggerImpl @Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    buildConfigProvider: BuildConfigProvider,
    private val reporterService: AppsFlyerReporterService,
) : AppsFlyerLogger {

    /**
     * The shared SDK singleton, so its state is global across all instances of this class.
     */
    private val appsFlyerLib = AppsFlyerLib.getInstance()

    init {
        val devKey = context.getString(R.string.appsflyer_dev_key)
        // The null argument means no conversion listener is registered.
        appsFlyerLib.init(
            devKey,
            null,
            context,
        )
        if (buildConfigProvider.isDebugBuild) {
            appsFlyerLib.setDebugLog(true)
        }
        // The launch result is only logged to Timber, so a failure does not stop later event
        // logging.
        appsFlyerLib.start(context, devKey, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                Timber.d("AppsFlyer launch sent successfully")
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                Timber.d("AppsFlyer launch failed to be sent:\nError code: $errorCode\nError description: $errorDesc")
            }
        })
    }

    override fun logEvent(event: Event) {
        // Branches are checked in order, so a RegistrationEvent that is also AppsFlyerReportable
        // goes through the registration mapper; events matching no branch are silently ignored.
        when (event) {
            is RegistrationEvent -> {
                RegistrationAppsFlyerEventMapper()
                    .toAppsFlyerEvent(event)
                    .let { appsFlyerLib.logEvent(context, it.eventName, it.eventParams) }
            }
            is OrderCheckoutEventOld -> {
                PurchaseAppsFlyerEventMapper()
                    .toAppsFlyerEvent(event)
                    .let { appsFlyerLib.logEvent(context, it.eventName, it.eventParams) }
            }
            is AppsFlyerReportable -> {
                // Newer events build their own AppsFlyer event with the reporter service.
                event.toAppsFlyerEvent(reporterService)
                    .let { appsFlyerLib.logEvent(context, it.eventName, it.eventParams) }
            }
        }
    }
}
