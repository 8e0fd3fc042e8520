/*
 * Turns an incoming push payload into a notification and hands it to the notifier: a parser is
 * picked from the injected set by its shouldDisplay check, with a default mapper as fallback, and
 * its output is wrapped together with the raw data.
 */
package com.renmero.mobile.android.lib.remotepush.internal.pushservice

import com.google.firebase.messaging.RemoteMessage
import com.renmero.mobile.android.lib.remotepush.PushMessageParser
import com.renmero.mobile.android.lib.remotepush.PushNotification
import javax.inject.Inject
import timber.log.Timber

/**
 * Class which is responsible for mapping FCM payload to [PushNotificationData] and displaying it using [RemotePushNotifier]
 */
internal class PushMessageRouter @Inject constructor(private val dispatcher: RemotePushNotifier, private val mappers: Set<@JvmSuppressWildcards PushMessageParser>, private val fallbackMapper: PushMessageMapper) {

    fun findMapper(data: Map<String, String>): PushMessageParser {
        // The first parser in set iteration order that accepts the data wins, so when several
        // accept it the set order decides; an empty set always yields the fallback.
        for (element in mappers) if (element.shouldDisplay(data)) return element
        return fallbackMapper
    }

    fun dispatchPayload(notification: RemoteMessage.Notification?, data: Map<String, String>) {
        val findMapper = findMapper(data)
        Timber.d("Using ${findMapper::class.simpleName} to map push payload: $data")
        val notificationData = findMapper.buildNotification(notification, data).let { PushNotification(it, data) }

        dispatcher.showNotification(notificationData)
    }
}
