package com.renmero.mobile.android.lib.remotepush.internal.pushservice

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renmero.mobile.android.core.notification.PushNotificationListener
import com.renmero.mobile.android.lib.remotepush.PushMessageHandler
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import timber.log.Timber

internal class PushService : FirebaseMessagingService() {

    /**
     * Resolved from the application component on every access rather than cached in a field.
     */
    private val entryPoint: PushServiceEntryPoint
        get() = EntryPointAccessors.fromApplication(applicationContext, PushServiceEntryPoint::class.java)

    /**
     * Entry point for push logic.
     * All FCM events are processed here.
     * When new push is received it is being passed to the payloadMapper which is responsible for processing the request and eventually showing a notification.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("FCM message received.")
        // `any` stops at the first handler that claims the message, and a claimed message skips
        // default routing and the listener.
        if (entryPoint.remoteHandlers().any { it.canHandle(message) }) return

        entryPoint.payloadMapper()
            .dispatchPayload(message.notification, message.data)
        // The listener is notified only after the notification has been dispatched.
        entryPoint.notificationHandler().onMessageReceived(message.data)
    }

    /**
     * Firebase Cloud Messaging service has a new token
     * Submit it to the backend using [PushTokenManager]
     */
    override fun onNewToken(token: String) {
        Timber.d("FCM new token.")
        // The token is submitted before the handlers are told about the refresh.
        entryPoint.tokenManager().submitToken()
        entryPoint.remoteHandlers().forEach { it.onTokenRefreshed(token) }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface PushServiceEntryPoint {

        fun tokenManager(): PushTokenManager
        fun payloadMapper(): PushMessageRouter
        fun notificationHandler(): PushNotificationListener
        /**
         * Hilt multibinding; when the set is empty, every message takes the default routing path.
         */
        fun remoteHandlers(): Set<PushMessageHandler>
    }
}
