/*
 * Forwards analytics events to Facebook app events. Events implementing FacebookReportable convert
 * themselves synchronously and are logged only when their type is Event. All other events go to a
 * coroutine that looks up a mapper by the event's runtime class and logs the result, sending
 * old-style checkout purchases through the purchase API. The init block configures the SDK's debug
 * mode and logging once per instance, and the consent methods switch automatic logging on or off
 * and activate the app.
 */
package com.renmero.mobile.android.lib.tracking.lib.facebook

import android.app.Application
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.renmero.mobile.android.core.BuildConfigProvider
import com.renmero.mobile.android.lib.tracking.api.FacebookLogger
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.FacebookAnalyticsMapper
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.events.OrderCheckoutEventOld
import com.renmero.mobile.android.service.analytics.reporters.facebook.FacebookAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.facebook.FacebookReportable
import com.renmero.mobile.android.service.analytics.reporters.facebook.FacebookReporterServices
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class FacebookLoggerImpl(
    private val context: Context,
    private val coroutinesScope: CoroutineScope,
    private val mappers: Map<@JvmSuppressWildcards Class<*>, @JvmSuppressWildcards FacebookAnalyticsMapper>,
    buildConfigProvider: BuildConfigProvider,
    private val services: FacebookReporterServices
) : FacebookLogger {

    /**
     * Built once from the constructor context and shared by every logEvent call.
     */
    private val appEventsLogger: AppEventsLogger = AppEventsLogger.Companion.newLogger(context)

    init {
        // Debug mode follows the build type reported by the provider.
        FacebookSdk.setIsDebugEnabled(buildConfigProvider.isDebugBuild)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    override fun <T : Event> logEvent(event: T) {
        if (event is FacebookReportable) {
            val analyticsEvent = event.toFacebookEvent(services)
            // Reportable events of any other type are dropped, and the return below keeps them
            // from falling through to the mapper path.
            if (analyticsEvent.type == FacebookAnalyticsEvent.Type.Event) {
                appEventsLogger.logEvent(analyticsEvent.eventName, analyticsEvent.parameters)
            }
            return
        }

        // Events without their own Facebook form are mapped by the mapper registered for their class
        coroutinesScope.launch {
            // The lookup uses the exact runtime class, so a subclass of a registered class finds
            // no mapper and is skipped.
            val mapper = mappers[event::class.java] ?: return@launch
            val mappedEvent = mapper.map(event) ?: return@launch

            // Both conditions must hold; an OrderCheckoutEventOld mapped to any other event name
            // goes through plain logEvent.
            if (event is OrderCheckoutEventOld && mappedEvent.eventName == AppEventsConstants.EVENT_NAME_PURCHASED) {
                // The amount and currency are read through safe calls, so either may reach the SDK
                // as null.
                appEventsLogger.logPurchase(
                    event.value?.amount,
                    event.value?.currencyUnit?.toCurrency(),
                    mappedEvent.payload
                )
            } else {
                appEventsLogger.logEvent(
                    mappedEvent.eventName,
                    mappedEvent.payload
                )
            }
        }
    }

    override fun setDataConsent(consentGiven: Boolean) {
        // This only toggles the SDK's automatic event logging; logEvent in this class does not
        // check consent.
        FacebookSdk.setAutoLogAppEventsEnabled(consentGiven)
    }

    override fun activateAppIfConsented(consentGiven: Boolean) {
        if (consentGiven) {
            // The cast requires the injected context to be an Application; any other Context
            // throws ClassCastException here.
            AppEventsLogger.Companion.activateApp(context as Application)
        }
    }
}
